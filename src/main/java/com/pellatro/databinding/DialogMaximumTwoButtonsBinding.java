/*
 * Wraps the inflated two-button dialog layout and exposes its children as typed fields: a title, a
 * description, and positive and negative buttons inside a MaterialCardView root. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. The fields are final, so callers read
 * them directly to set text and listeners.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.pellatro.R;

public final class DialogMaximumTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final MaterialButton positiveBtn;

  @NonNull
  public final MaterialTextView title;

  private DialogMaximumTwoButtonsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView description, @NonNull MaterialButton negativeBtn,
      @NonNull MaterialButton positiveBtn, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaximumTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to whatever
    // container shows the dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaximumTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent for layout params only.
    // The addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_maximum_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaximumTwoButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run description, negativeBtn, positiveBtn, title. If several are missing, only the
      // first in this order is reported.
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      MaterialButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a MaterialCardView throws
      // ClassCastException even when all four children exist.
      return new DialogMaximumTwoButtonsBinding((MaterialCardView) rootView, description,
          negativeBtn, positiveBtn, title);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the full resource
    // name for the message. For example, a missing title reports the title id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
