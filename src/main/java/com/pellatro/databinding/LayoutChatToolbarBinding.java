/*
 * Binds the chat toolbar layout, whose root is itself a Toolbar, to typed fields for an info
 * button, a Chronometer, a pause container and three text views. inflate builds the tree from
 * R.layout.layout_chat_toolbar and passes it to bind. bind checks the six child IDs in order and
 * throws on the first absent one. The toolbar field and getRoot return the same object, because
 * the root view is the toolbar rather than a child of it.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutChatToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton buttonInfo;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final LinearLayout pauseView;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  /**
   * Same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final Toolbar toolbar;

  private LayoutChatToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton buttonInfo,
      @NonNull Chronometer chronometer, @NonNull LinearLayout pauseView,
      @NonNull TextView textBalance, @NonNull TextView textName, @NonNull TextView textStatus,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.chronometer = chronometer;
    this.pauseView = pauseView;
    this.textBalance = textBalance;
    this.textName = textName;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the Toolbar root itself comes back; a non-null parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_chat_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatToolbarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_info;
      ImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.pause_view;
      LinearLayout pauseView = ViewBindings.findChildViewById(rootView, id);
      if (pauseView == null) {
        break missingId;
      }

      id = R.id.text_balance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Needs no lookup because the root is the toolbar. This cast, like the one below, throws
      // ClassCastException for any other root type. It runs only after all six children are found,
      // so a missing child is reported before a wrong root type.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutChatToolbarBinding((Toolbar) rootView, buttonInfo, chronometer, pauseView,
          textBalance, textName, textStatus, toolbar);
    }
    // Example: if text_balance is missing, then button_info, chronometer and pause_view were
    // found, id is text_balance, and text_name and text_status are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
