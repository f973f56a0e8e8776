/*
 * Binds the item_category_selected layout: a LinearLayout root with a title text and a dropdown
 * indicator image. inflate produces the root and passes it to bind, which finds both children in
 * order and returns a binding or throws naming the first id not found. The view ids match those
 * used by ItemCategorySelectorBinding, but the inflated layout is a different one.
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

public final class ItemCategorySelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView ivDropdownIndicator;

  private ItemCategorySelectedBinding(@NonNull LinearLayout rootView,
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
  public static ItemCategorySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; the addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_category_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that failed;
    // for example, a missing iv_dropdown_indicator yields a message naming it even though
    // category_title was found.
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

      return new ItemCategorySelectedBinding((LinearLayout) rootView, categoryTitle,
          ivDropdownIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
