/*
 * Binds the unsupported chat item layout, which exposes no child views and only its LinearLayout
 * root through getRoot. inflate parses the layout resource and hands the root to bind, which
 * rejects null and casts it.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class ItemChatUnsupportedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChatUnsupportedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUnsupportedBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null root; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemChatUnsupportedBinding((LinearLayout) rootView);
  }
}
