/*
 * Binds the view_tips_container layout, exposing a cancel button, a text view and the tipButtons
 * LinearLayout through final fields. Both inflate overloads create the tree unattached, optionally
 * add it to a parent, and hand it to bind. bind resolves each child by id and then casts the root
 * to LinearLayout. A missing child raises a NullPointerException carrying that child's resource
 * name.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ViewTipsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView textTipAdvisor;

  /**
   * Exposed as a group only. This binding has no fields for views inside it, so callers reach
   * those through tipButtons.
   */
  @NonNull
  public final LinearLayout tipButtons;

  private ViewTipsContainerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull TextView textTipAdvisor, @NonNull LinearLayout tipButtons) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.textTipAdvisor = textTipAdvisor;
    this.tipButtons = tipButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tips_container, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipsContainerBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order button_cancel, text_tip_advisor, tip_buttons. The first
    // one missing ends binding, and later ids are not looked up.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.text_tip_advisor;
      TextView textTipAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (textTipAdvisor == null) {
        break missingId;
      }

      id = R.id.tip_buttons;
      LinearLayout tipButtons = ViewBindings.findChildViewById(rootView, id);
      if (tipButtons == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ViewTipsContainerBinding((LinearLayout) rootView, buttonCancel, textTipAdvisor,
          tipButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
