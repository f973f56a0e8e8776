/*
 * Gives typed access to a message row built on a TableLayout root, with an avatar image and a
 * message text. inflate creates the layout and passes its root to bind. bind checks for the avatar
 * first and the text second, and throws naming whichever is missing first. The root doubles as the
 * msg field, so msg and getRoot return the same object.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutExpertsPrivateMessagesItemTableBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The same object as rootView; it is exposed under this name so callers can use the root by its
   * id.
   */
  @NonNull
  public final TableLayout msg;

  @NonNull
  public final TextView textMessage;

  private LayoutExpertsPrivateMessagesItemTableBinding(@NonNull TableLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TableLayout msg, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.msg = msg;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertsPrivateMessagesItemTableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpertsPrivateMessagesItemTableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_experts_private_messages_item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertsPrivateMessagesItemTableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken as msg by
      // casting rather than looked up. This cast fails if the root is not a TableLayout, before
      // text_message is checked.
      TableLayout msg = (TableLayout) rootView;

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Both the root argument and msg are the same TableLayout.
      return new LayoutExpertsPrivateMessagesItemTableBinding((TableLayout) rootView, ivAvatar, msg,
          textMessage);
    }
    // id still holds whichever of iv_avatar or text_message failed, because the cast above never
    // reassigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
