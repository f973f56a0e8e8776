/*
 * Binds the item_chat_incoming layout, a ConstraintLayout root holding a replied-message
 * container, an avatar, a divider, an emoji-capable message text, and text views for the name,
 * replied message and time. inflate produces the root and hands it to bind. bind looks up seven
 * children in order and either builds the binding or throws naming the first missing id. The
 * content field is not a child but the root itself, so content and getRoot() refer to the same
 * view.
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
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemChatIncomingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRepliedMessage;

  /**
   * Holds the same object as rootView; bind sets it by casting the root, not through an id lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final View ivDivider;

  @NonNull
  public final EmojiAppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvOpponentName;

  @NonNull
  public final AppCompatTextView tvRepliedMessage;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemChatIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRepliedMessage, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView ivAvatar, @NonNull View ivDivider,
      @NonNull EmojiAppCompatTextView tvMessage, @NonNull AppCompatTextView tvOpponentName,
      @NonNull AppCompatTextView tvRepliedMessage, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clRepliedMessage = clRepliedMessage;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivDivider = ivDivider;
    this.tvMessage = tvMessage;
    this.tvOpponentName = tvOpponentName;
    this.tvRepliedMessage = tvRepliedMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching waits for addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order matters for the error: clRepliedMessage is checked first, so if it is absent the
    // message names it even when later views are also missing.
    missingId: {
      id = R.id.clRepliedMessage;
      ConstraintLayout clRepliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (clRepliedMessage == null) {
        break missingId;
      }

      // Cast before the remaining lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, after clRepliedMessage is found but before ivAvatar is searched.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // The generic result of findChildViewById is assigned to EmojiAppCompatTextView, so a view
      // of another class under this id throws ClassCastException instead of returning null.
      EmojiAppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOpponentName;
      AppCompatTextView tvOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentName == null) {
        break missingId;
      }

      id = R.id.tvRepliedMessage;
      AppCompatTextView tvRepliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this cannot fail, since the same cast already
      // passed for content.
      return new ItemChatIncomingBinding((ConstraintLayout) rootView, clRepliedMessage, content,
          ivAvatar, ivDivider, tvMessage, tvOpponentName, tvRepliedMessage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
