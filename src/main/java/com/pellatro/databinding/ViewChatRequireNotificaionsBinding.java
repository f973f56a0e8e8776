/*
 * Binds the view_chat_require_notificaions layout, a ConstraintLayout with a close icon, a turn-on
 * button and title and message texts. inflate produces the tree and passes its root to bind, which
 * looks up the four children and returns an instance only when all are found. Its ids are
 * camelCase, unlike the snake_case ids in the other layouts here, so any reference to them must
 * use that exact spelling.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pellatro.R;

public final class ViewChatRequireNotificaionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView, not a button type, so click handling must be set on the view itself.
   */
  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final MaterialButton buttonTurnOn;

  @NonNull
  public final MaterialTextView textMessage;

  @NonNull
  public final MaterialTextView textTitle;

  private ViewChatRequireNotificaionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull MaterialButton buttonTurnOn,
      @NonNull MaterialTextView textMessage, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonTurnOn = buttonTurnOn;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params.
   */
  @NonNull
  public static ViewChatRequireNotificaionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView only when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static ViewChatRequireNotificaionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_require_notificaions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is buttonClose, buttonTurnOn, textMessage, textTitle; the first that returns null
   * ends the block, and only its name appears in the exception.
   */
  @NonNull
  public static ViewChatRequireNotificaionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonTurnOn;
      MaterialButton buttonTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurnOn == null) {
        break missingId;
      }

      id = R.id.textMessage;
      MaterialTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ViewChatRequireNotificaionsBinding((ConstraintLayout) rootView, buttonClose,
          buttonTurnOn, textMessage, textTitle);
    }
    // id names the failed lookup, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
