/*
 * Binds the layout_send_feedback layout. bind looks up the close and share buttons by id, takes
 * the LinearLayout root itself as fedbackContentView, and stores these three references plus the
 * root in a final instance. inflate inflates the layout and forwards its root to bind. A missing
 * id ends in a NullPointerException that names it.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class LayoutSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final MaterialButton buttonShare;

  /**
   * Not found by id: bind fills it with the root view cast to LinearLayout, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout fedbackContentView;

  private LayoutSendFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull MaterialButton buttonShare, @NonNull LinearLayout fedbackContentView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonShare = buttonShare;
    this.fedbackContentView = fedbackContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root rather than the
    // parent; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_share;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing button is reported before a root of the
      // wrong type could throw ClassCastException.
      LinearLayout fedbackContentView = (LinearLayout) rootView;

      return new LayoutSendFeedbackBinding((LinearLayout) rootView, buttonClose, buttonShare,
          fedbackContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
