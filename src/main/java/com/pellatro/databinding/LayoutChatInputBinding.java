/*
 * Binds the chat input layout, a LinearLayout root holding one text field and seven image
 * controls, to typed final fields so callers reach each view without a lookup. There are two ways
 * to get an instance. inflate builds the tree from R.layout.layout_chat_input and hands it to
 * bind; bind can also be called on a tree that is already inflated. bind checks every required
 * child in a fixed order and throws on the first absent ID, so a binding is only ever built with
 * all eight views present.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonAudioRecord;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final ImageButton buttonShowProducts;

  @NonNull
  public final ImageButton buttonShowReport;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Private, so bind is the only way in, and bind has already confirmed that each argument is
   * non-null.
   */
  private LayoutChatInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonAudioRecord,
      @NonNull ImageView buttonSend, @NonNull ImageButton buttonShowProducts,
      @NonNull ImageButton buttonShowReport, @NonNull EditText editMessage,
      @NonNull ImageView ivAdd, @NonNull ImageView ivGallery, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.buttonAudioRecord = buttonAudioRecord;
    this.buttonSend = buttonSend;
    this.buttonShowProducts = buttonShowProducts;
    this.buttonShowReport = buttonShowReport;
    this.editMessage = editMessage;
    this.ivAdd = ivAdd;
    this.ivGallery = ivGallery;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root; with attachToRoot true the
    // inflater would return the parent instead. A non-null parent still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_chat_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_audio_record;
      // A null result means no view with this ID sits below rootView, and the lookup breaks out at
      // once.
      ImageView buttonAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudioRecord == null) {
        break missingId;
      }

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

      id = R.id.button_show_report;
      ImageButton buttonShowReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowReport == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new LayoutChatInputBinding((LinearLayout) rootView, buttonAudioRecord, buttonSend,
          buttonShowProducts, buttonShowReport, editMessage, ivAdd, ivGallery, ivPhoto);
    }
    // Reached only through a break, so id still holds the failed lookup. Example: if iv_add is
    // absent, the six earlier views were found, the message names iv_add, and iv_gallery and
    // iv_photo are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
