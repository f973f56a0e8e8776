/*
 * Wraps the design_text_input_password_icon layout, whose root is itself the password toggle
 * button, so there are no children to look up. inflate builds the view and bind casts it. getRoot
 * and textInputPasswordToggle return the same CheckableImageButton.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.internal.CheckableImageButton;
import com.pellatro.R;

public final class DesignTextInputPasswordIconBinding implements ViewBinding {
  @NonNull
  private final CheckableImageButton rootView;

  @NonNull
  public final CheckableImageButton textInputPasswordToggle;

  private DesignTextInputPasswordIconBinding(@NonNull CheckableImageButton rootView,
      @NonNull CheckableImageButton textInputPasswordToggle) {
    this.rootView = rootView;
    this.textInputPasswordToggle = textInputPasswordToggle;
  }

  @Override
  @NonNull
  public CheckableImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignTextInputPasswordIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with addView only after inflating, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DesignTextInputPasswordIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_text_input_password_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignTextInputPasswordIconBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming rootView. A root of any other type fails the cast
    // below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckableImageButton textInputPasswordToggle = (CheckableImageButton) rootView;

    return new DesignTextInputPasswordIconBinding((CheckableImageButton) rootView,
        textInputPasswordToggle);
  }
}
