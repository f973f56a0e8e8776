/*
 * Holds typed references to the flagged_avatar layout: the root FrameLayout, a flag container and
 * two images. inflate builds the tree and hands the root to bind. bind looks up the three children
 * in order and passes them to the private constructor, or throws naming the first ID it could not
 * find.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FlaggedAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flagContainer;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Private; bind supplies every argument only after all three lookups succeed.
   */
  private FlaggedAvatarBinding(@NonNull FrameLayout root, @NonNull FrameLayout flagContainer,
      @NonNull ImageView imageAvatar, @NonNull ImageView ivFlag) {
    this.root = root;
    this.flagContainer = flagContainer;
    this.imageAvatar = imageAvatar;
    this.ivFlag = ivFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlaggedAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlaggedAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.flagged_avatar, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlaggedAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned first so a failed lookup can be reported by name after the break.
      id = R.id.flag_container;
      FrameLayout flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      // Searched from rootView, not from flagContainer, so iv_flag is found at any depth below the
      // root.
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FlaggedAvatarBinding((FrameLayout) rootView, flagContainer, imageAvatar, ivFlag);
    }
    // getResourceName gives the package:type/name string of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
