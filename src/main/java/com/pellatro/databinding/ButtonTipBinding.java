/*
 * Wraps the button_tip layout, whose root is itself the MaterialButton, so the binding holds no
 * child fields and getRoot returns the button directly.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class ButtonTipBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ButtonTipBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind receives the button itself rather than the parent.
    View root = inflater.inflate(R.layout.button_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTipBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only check, and it
    // fails fast with the parameter name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ButtonTipBinding((MaterialButton) rootView);
  }
}
