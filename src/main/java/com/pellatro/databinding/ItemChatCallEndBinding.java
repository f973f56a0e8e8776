/*
 * Binds the item_chat_call_end layout: a LinearLayout root with a FrameLayout button container, a
 * button text, and three text views for the call's date, message and duration. inflate creates the
 * root and passes it to bind. bind looks up the five children in a fixed order and builds the
 * binding only if each is present; otherwise it throws with the id of the first one missing.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemChatCallEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textCallDate;

  @NonNull
  public final TextView textCallMessage;

  @NonNull
  public final TextView textDuration;

  private ItemChatCallEndBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull TextView textButton,
      @NonNull TextView textCallDate, @NonNull TextView textCallMessage,
      @NonNull TextView textDuration) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.textButton = textButton;
    this.textCallDate = textCallDate;
    this.textCallMessage = textCallMessage;
    this.textDuration = textDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCallEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching happens only through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_call_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCallEndBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run button_layout, text_button, text_call_date, text_call_message, text_duration;
    // for example, if the first three are found and text_call_message is not, the block exits with
    // id set to it and text_duration is never checked.
    missingId: {
      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.text_call_date;
      TextView textCallDate = ViewBindings.findChildViewById(rootView, id);
      if (textCallDate == null) {
        break missingId;
      }

      id = R.id.text_call_message;
      TextView textCallMessage = ViewBindings.findChildViewById(rootView, id);
      if (textCallMessage == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      // All five children are non-null here, matching the non-null fields.
      return new ItemChatCallEndBinding((LinearLayout) rootView, buttonLayout, textButton,
          textCallDate, textCallMessage, textDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
