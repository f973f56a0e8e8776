/*
 * Holds typed references to the views of the expert_title_info_container layout. inflate builds
 * the view tree and passes its root to bind, which finds each required child by ID and hands them
 * all, with the root, to the private constructor. Callers then read the public final fields
 * instead of searching the tree again. If a required child is absent, bind throws rather than
 * returning a partly filled holder, so every field of a returned instance is set.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.SimpleRatingBar;
import com.pellatro.ui.views.StatusView;

public final class ExpertTitleInfoContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeAvatarStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRatingValue;

  @NonNull
  public final TextView tvSpecialization;

  @NonNull
  public final StatusView tvStatus;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ExpertTitleInfoContainerBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivAvatar, @NonNull SimpleRatingBar ratingBar,
      @NonNull RelativeLayout relativeAvatarStatus, @NonNull TextView tvName,
      @NonNull TextView tvRatingValue, @NonNull TextView tvSpecialization,
      @NonNull StatusView tvStatus) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ratingBar = ratingBar;
    this.relativeAvatarStatus = relativeAvatarStatus;
    this.tvName = tvName;
    this.tvRatingValue = tvRatingValue;
    this.tvSpecialization = tvSpecialization;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertTitleInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertTitleInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: a given parent only supplies layout params here. With true, inflate
    // would return the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.expert_title_info_container, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertTitleInfoContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a null result that breaks out of this block
    // leaves id naming the view that was not found. When several are absent, the first in this
    // order is the one reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.relative_avatar_status;
      RelativeLayout relativeAvatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (relativeAvatarStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rating_value;
      TextView tvRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_specialization;
      TextView tvSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialization == null) {
        break missingId;
      }

      id = R.id.tv_status;
      StatusView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException here, after every child was found.
      return new ExpertTitleInfoContainerBinding((RelativeLayout) rootView, ivAvatar, ratingBar,
          relativeAvatarStatus, tvName, tvRatingValue, tvSpecialization, tvStatus);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
