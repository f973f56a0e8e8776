/*
 * Wraps the item_advisors_filter_option layout: a LinearLayout root with a dropdown icon and a
 * title text. inflate builds the tree and hands it to bind. bind finds the two children by ID,
 * reuses the root as llContainer, and returns the binding or throws naming the first missing ID.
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

import com.pellatro.R;

public final class ItemAdvisorsFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDropdown;

  /**
   * Same object as the root; bind assigns the cast root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAdvisorsFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDropdown, @NonNull LinearLayout llContainer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDropdown = ivDropdown;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    View root = inflater.inflate(R.layout.item_advisors_filter_option, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsFilterOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDropdown;
      AppCompatImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      // Runs after the ivDropdown lookup, so a missing dropdown is reported before a wrong root
      // type would raise ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAdvisorsFilterOptionBinding((LinearLayout) rootView, ivDropdown, llContainer,
          tvTitle);
    }
    // id holds the last lookup tried; for example, it is R.id.tvTitle when the dropdown exists but
    // the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
