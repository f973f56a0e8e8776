/*
 * Binds the item_advisors_categories layout: a ConstraintLayout root plus a background image, an
 * overlay image, an icon button and a name label. Both inflate overloads lead into bind. bind
 * checks the four children in declaration order and throws a NullPointerException naming the first
 * one that is missing. The binding holds fixed references and does no other work on the views.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemAdvisorsCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set in bind from the root itself rather than by a lookup, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundOverlay;

  /**
   * Typed as AppCompatImageButton; the view under R.id.ivIcon must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemAdvisorsCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivBackgroundOverlay, @NonNull AppCompatImageButton ivIcon,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivBackground = ivBackground;
    this.ivBackgroundOverlay = ivBackgroundOverlay;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's own top view; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_advisors_categories, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBackgroundOverlay;
      AppCompatImageView ivBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageButton ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is passed twice, as rootView and as
      // clContainer.
      return new ItemAdvisorsCategoriesBinding((ConstraintLayout) rootView, clContainer,
          ivBackground, ivBackgroundOverlay, ivIcon, tvName);
    }
    // id still holds the ID set just before the failed lookup, for example R.id.ivIcon if only the
    // icon is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
