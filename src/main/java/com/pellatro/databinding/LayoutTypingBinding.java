/*
 * Binds the layout_typing layout, exposing an avatar image, a progress ImageView, and the
 * LinearLayout root, which is kept both privately and as layoutTyping. inflate inflates the layout
 * without attaching it, adds it to the parent when asked, and calls bind. bind resolves ivAvatar
 * and then iv_progress, and builds the final holder. If either id is absent, it throws a
 * NullPointerException naming the missing one.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutTypingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivProgress;

  /**
   * Same object as getRoot(): bind assigns the cast root view here rather than looking up an id.
   */
  @NonNull
  public final LinearLayout layoutTyping;

  private LayoutTypingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAvatar,
      @NonNull ImageView ivProgress, @NonNull LinearLayout layoutTyping) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivProgress = ivProgress;
    this.layoutTyping = layoutTyping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_typing, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTypingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id name ivAvatar also appears in the skeleton binding; each bind searches only under
      // the root it is given, so the two lookups do not interfere.
      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      LinearLayout layoutTyping = (LinearLayout) rootView;

      return new LayoutTypingBinding((LinearLayout) rootView, ivAvatar, ivProgress, layoutTyping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
