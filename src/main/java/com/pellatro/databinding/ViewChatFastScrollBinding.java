/*
 * Binds the view_chat_fast_scroll layout, a ConstraintLayout holding a down button and a badge
 * text. inflate builds the tree and hands its root to bind, which looks up button_down and then
 * text_badge and builds an instance only when both exist.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ViewChatFastScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonDown;

  @NonNull
  public final AppCompatTextView textBadge;

  private ViewChatFastScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonDown, @NonNull AppCompatTextView textBadge) {
    this.rootView = rootView;
    this.buttonDown = buttonDown;
    this.textBadge = textBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves attaching to the caller.
   */
  @NonNull
  public static ViewChatFastScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is attached with addView.
   */
  @NonNull
  public static ViewChatFastScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_fast_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For a root that lacks both children, the exception names button_down, because it is checked
   * first and the block exits at the first null.
   */
  @NonNull
  public static ViewChatFastScrollBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.button_down;
      AppCompatImageView buttonDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonDown == null) {
        break missingId;
      }

      id = R.id.text_badge;
      AppCompatTextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ViewChatFastScrollBinding((ConstraintLayout) rootView, buttonDown, textBadge);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
