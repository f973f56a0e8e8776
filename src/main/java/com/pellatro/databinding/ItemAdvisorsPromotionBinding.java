/*
 * Wraps the item_advisors_promotion layout: a LinearLayout root holding a button, an icon, a
 * description and a title. inflate builds the tree and hands it to bind. bind finds the four
 * children by ID in field order, reuses the root as llContainer, and returns the binding or throws
 * naming the first ID not found.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class ItemAdvisorsPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAllAdvisors;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Assigned the root itself in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAdvisorsPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAllAdvisors, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAllAdvisors = btnAllAdvisors;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; the attach step is separate so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.item_advisors_promotion, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsPromotionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Order matters for the error: if both btnAllAdvisors and tvTitle are missing, the first break
    // leaves id at R.id.btnAllAdvisors.
    missingId: {
      id = R.id.btnAllAdvisors;
      MaterialButton btnAllAdvisors = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAdvisors == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Done after two lookups, so a missing button or icon is reported before a root of the wrong
      // type would throw ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAdvisorsPromotionBinding((LinearLayout) rootView, btnAllAdvisors, ivIcon,
          llContainer, tvDescription, tvTitle);
    }
    // getResourceName maps the stored numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
