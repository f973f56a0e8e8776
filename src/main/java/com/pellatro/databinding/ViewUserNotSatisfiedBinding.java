/*
 * Binds the view_user_not_satisfied layout, exposing a close image, a take-action MaterialButton,
 * an avatar image and two text views under a LinearLayout root. Inflating always creates the
 * layout unattached, optionally adds it to the given parent, and then runs bind on the new root.
 * bind searches for each child by id in a fixed order and builds the binding only when all five
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class ViewUserNotSatisfiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final MaterialButton buttonTakeAction;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textRateExpert;

  @NonNull
  public final TextView weAreAllEars;

  private ViewUserNotSatisfiedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull MaterialButton buttonTakeAction,
      @NonNull ImageView imageAvatar, @NonNull TextView textRateExpert,
      @NonNull TextView weAreAllEars) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonTakeAction = buttonTakeAction;
    this.imageAvatar = imageAvatar;
    this.textRateExpert = textRateExpert;
    this.weAreAllEars = weAreAllEars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast, typed narrowly so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static ViewUserNotSatisfiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserNotSatisfiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though parent still supplies layout params.
    // Attachment, if requested, happens in the next step, so the returned root is always the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.view_user_not_satisfied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserNotSatisfiedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_close, button_take_action, image_avatar, text_rate_expert,
    // we_are_all_ears. If image_avatar is absent, the block is left after the third lookup with id
    // still set to R.id.image_avatar, and the last two are never searched.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_take_action;
      MaterialButton buttonTakeAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeAction == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_rate_expert;
      TextView textRateExpert = ViewBindings.findChildViewById(rootView, id);
      if (textRateExpert == null) {
        break missingId;
      }

      id = R.id.we_are_all_ears;
      TextView weAreAllEars = ViewBindings.findChildViewById(rootView, id);
      if (weAreAllEars == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Another root type holding all five
      // children throws ClassCastException here instead of the missing-view error.
      return new ViewUserNotSatisfiedBinding((LinearLayout) rootView, buttonClose, buttonTakeAction,
          imageAvatar, textRateExpert, weAreAllEars);
    }
    // The message joins the fixed prefix with the resource name, giving text like Missing required
    // view with ID: ...:id/image_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
