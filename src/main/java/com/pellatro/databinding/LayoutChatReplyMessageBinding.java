/*
 * Binds the reply preview layout, a ConstraintLayout root with a cancel icon, a divider, a reply
 * icon and two text views, to typed final fields. inflate builds the tree from
 * R.layout.layout_chat_reply_message and delegates to bind. bind checks the five children in
 * declaration order and either returns a complete binding or throws naming the first missing ID.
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

public final class LayoutChatReplyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ibCancelReply;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivDivider;

  @NonNull
  public final AppCompatImageView ivReply;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvOpponentName;

  private LayoutChatReplyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ibCancelReply, @NonNull View ivDivider,
      @NonNull AppCompatImageView ivReply, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvOpponentName) {
    this.rootView = rootView;
    this.ibCancelReply = ibCancelReply;
    this.ivDivider = ivDivider;
    this.ivReply = ivReply;
    this.tvMessage = tvMessage;
    this.tvOpponentName = tvOpponentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatReplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root. Attaching is done by hand on the
    // next lines, and only when requested.
    View root = inflater.inflate(R.layout.layout_chat_reply_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatReplyMessageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ibCancelReply;
      AppCompatImageView ibCancelReply = ViewBindings.findChildViewById(rootView, id);
      if (ibCancelReply == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      // Looked up as View, so a view of any class carrying this ID passes the check.
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivReply;
      AppCompatImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOpponentName;
      AppCompatTextView tvOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutChatReplyMessageBinding((ConstraintLayout) rootView, ibCancelReply, ivDivider,
          ivReply, tvMessage, tvOpponentName);
    }
    // id holds the last ID tried, which is the one that came back null. getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
