/*
 * Binds the layout_union_question_input layout, exposing a TextInputEditText, a
 * CustomTextInputLayout, send and show-products buttons, and three further ImageViews. inflate
 * inflates the layout against an optional parent, attaches it by hand if asked, and hands the root
 * to bind. bind resolves the seven ids in declaration order. It then either builds the final
 * holder or throws a NullPointerException naming the first id it could not find. The root must be
 * a LinearLayout.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pellatro.R;
import com.pellatro.ui.dashboard.brands.union.questions.chat.views.textinputlayout.CustomTextInputLayout;

public final class LayoutUnionQuestionInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonSend;

  /**
   * Typed as ImageButton, so if the view under button_show_products is a plain ImageView, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton buttonShowProducts;

  @NonNull
  public final TextInputEditText editMessage;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * A project class, not the Material one; the view under text_input_layout must be this class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextInputLayout textInputLayout;

  private LayoutUnionQuestionInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonSend, @NonNull ImageButton buttonShowProducts,
      @NonNull TextInputEditText editMessage, @NonNull ImageView ivAdd,
      @NonNull ImageView ivGallery, @NonNull ImageView ivPhoto,
      @NonNull CustomTextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.buttonShowProducts = buttonShowProducts;
    this.editMessage = editMessage;
    this.ivAdd = ivAdd;
    this.ivGallery = ivGallery;
    this.ivPhoto = ivPhoto;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnionQuestionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnionQuestionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout root, which bind requires; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.layout_union_question_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnionQuestionInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_send;
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.button_show_products;
      ImageButton buttonShowProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowProducts == null) {
        break missingId;
      }

      id = R.id.edit_message;
      // Found by its own id under the root, not through textInputLayout, so it is resolved even
      // though textInputLayout is looked up later.
      TextInputEditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      CustomTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is cast only here, so when all seven children are present, a root that is not a
      // LinearLayout fails with ClassCastException.
      return new LayoutUnionQuestionInputBinding((LinearLayout) rootView, buttonSend,
          buttonShowProducts, editMessage, ivAdd, ivGallery, ivPhoto, textInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if the
    // first four lookups succeed and iv_gallery is absent, the name for iv_gallery is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
