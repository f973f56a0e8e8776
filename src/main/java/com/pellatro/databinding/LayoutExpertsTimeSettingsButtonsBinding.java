/*
 * Gives typed access to the views of the layout_experts_time_settings_buttons layout, whose root
 * is a LinearLayout: two containers and one title text. inflate creates the layout and hands its
 * root to bind. bind requires buttons_container, then set_time_container, then set_time_title, and
 * throws naming the first one not found. The binding exposes the found views as they are and does
 * not fill the containers.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutExpertsTimeSettingsButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout setTimeContainer;

  @NonNull
  public final TextView setTimeTitle;

  private LayoutExpertsTimeSettingsButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull LinearLayout setTimeContainer,
      @NonNull TextView setTimeTitle) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.setTimeContainer = setTimeContainer;
    this.setTimeTitle = setTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertsTimeSettingsButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must supply
   * the parent.
   */
  @NonNull
  public static LayoutExpertsTimeSettingsButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_experts_time_settings_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertsTimeSettingsButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Control leaves this block only through a break, with id naming the failed lookup; when all
    // lookups succeed, it leaves through the return inside.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.set_time_container;
      LinearLayout setTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (setTimeContainer == null) {
        break missingId;
      }

      id = R.id.set_time_title;
      TextView setTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTimeTitle == null) {
        break missingId;
      }

      // Only a root that is a LinearLayout passes this cast; any other root type throws
      // ClassCastException here, after all three children were found.
      return new LayoutExpertsTimeSettingsButtonsBinding((LinearLayout) rootView, buttonsContainer,
          setTimeContainer, setTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
