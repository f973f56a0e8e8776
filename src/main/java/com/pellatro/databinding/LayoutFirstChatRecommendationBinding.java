/*
 * Wraps the layout_first_chat_recommendation layout, whose root must be a LinearLayout and which
 * exposes no child views. Neither inflate nor bind looks up any id, so any LinearLayout root
 * produces a binding.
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

public final class LayoutFirstChatRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFirstChatRecommendationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstChatRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstChatRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_first_chat_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are required, so the only checks are for null and for the root type.
   */
  @NonNull
  public static LayoutFirstChatRecommendationBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView for a null argument instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutFirstChatRecommendationBinding((LinearLayout) rootView);
  }
}
