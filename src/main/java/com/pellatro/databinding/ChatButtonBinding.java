/*
 * Binds the chat_button layout to typed fields: inflate creates the tree, optionally adds it to a
 * parent, and hands its root to bind. bind finds btn_chat, button_layout and image in that order,
 * stops with a NullPointerException naming the first one absent, and uses the root itself as main.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ChatButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnChat;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout main;

  private ChatButtonBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnChat,
      @NonNull FrameLayout buttonLayout, @NonNull ImageView image, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.buttonLayout = buttonLayout;
    this.image = image;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the returned view is the layout root that bind
    // expects; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.chat_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatButtonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_chat;
      FrameLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root's children and never matches the root, so
      // main is the root cast directly; main and rootView are therefore the same object.
      LinearLayout main = (LinearLayout) rootView;

      return new ChatButtonBinding((LinearLayout) rootView, btnChat, buttonLayout, image, main);
    }
    // The message carries the resource name of whichever id the last assignment left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
