/*
 * Holds typed references to the views of the item_advisor_details_method layout, whose root is a
 * LinearLayout holding an icon and a name text. Both inflate overloads end in bind, which looks up
 * each required child by id and throws if one is absent, so a built object holds non-null views
 * only. The root is exposed twice, through getRoot and llContainer, as the same instance.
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

public final class ItemAdvisorDetailsMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemAdvisorDetailsMethodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llContainer,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorDetailsMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorDetailsMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // returned view the layout root; attaching happens next by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_advisor_details_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorDetailsMethodBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just sought:
    // ivIcon found but tvName absent leaves id as R.id.tvName, and only that first missing id is
    // reported.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root doubles as llContainer, so a layout root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAdvisorDetailsMethodBinding((LinearLayout) rootView, ivIcon, llContainer,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
