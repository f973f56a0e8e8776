/*
 * Binds the button_hide_chat layout, a LinearLayout root holding one required button: inflate
 * creates and optionally attaches the tree, then bind looks the button up and stores it with the
 * root. If the lookup finds nothing, bind throws a NullPointerException naming the hide_chat
 * resource; a root of another type fails the cast.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ButtonHideChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hideChat;

  private ButtonHideChatBinding(@NonNull LinearLayout rootView, @NonNull Button hideChat) {
    this.rootView = rootView;
    this.hideChat = hideChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonHideChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonHideChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_hide_chat, parent, false);
    // A true attachToParent dereferences parent, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonHideChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The id is stored before the search because the error path after the labelled block reads
      // it to name the missing view.
      id = R.id.hide_chat;
      Button hideChat = ViewBindings.findChildViewById(rootView, id);
      if (hideChat == null) {
        break missingId;
      }

      return new ButtonHideChatBinding((LinearLayout) rootView, hideChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
