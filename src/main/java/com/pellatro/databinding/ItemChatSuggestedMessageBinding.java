/*
 * Binds the suggested-message item, whose layout is a single TextView with no children to search,
 * so bind only checks the root for null and casts it. The root is exposed twice, privately through
 * getRoot and publicly as tvSuggestedMessage, and both are the same object.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class ItemChatSuggestedMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSuggestedMessage;

  private ItemChatSuggestedMessageBinding(@NonNull TextView rootView,
      @NonNull TextView tvSuggestedMessage) {
    this.rootView = rootView;
    this.tvSuggestedMessage = tvSuggestedMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSuggestedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSuggestedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_suggested_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSuggestedMessageBinding bind(@NonNull View rootView) {
    // This explicit check is needed because there is no child lookup that would otherwise fail on
    // a null root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvSuggestedMessage = (TextView) rootView;

    return new ItemChatSuggestedMessageBinding((TextView) rootView, tvSuggestedMessage);
  }
}
