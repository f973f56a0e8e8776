/*
 * Binds the item_category_selector layout to a LinearLayout root holding a title text and a
 * dropdown indicator image. Both inflate overloads end in bind, which resolves the two children by
 * id, title first and then indicator. It either returns a binding with both set or throws naming
 * the first missing id.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemCategorySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView ivDropdownIndicator;

  private ItemCategorySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTitle, @NonNull ImageView ivDropdownIndicator) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.ivDropdownIndicator = ivDropdownIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached, and the root gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A break skips the constructor and falls through to the throw with id left at the failing
    // lookup; when both views are missing, only category_title is reported.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_indicator;
      ImageView ivDropdownIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownIndicator == null) {
        break missingId;
      }

      // Reached only with both children non-null; a root that is not a LinearLayout fails the cast
      // here.
      return new ItemCategorySelectorBinding((LinearLayout) rootView, categoryTitle,
          ivDropdownIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
