/*
 * Gives typed access to the views of the dialog_change_price layout: the dollars and cents input
 * fields, the currency label, the title, and the apply and cancel buttons. inflate builds the view
 * tree from the layout and passes its root to bind, which looks up each of the seven children by
 * id in a fixed order. If every lookup succeeds, bind returns a holder around the root
 * LinearLayout. Otherwise it throws, naming the first id it could not find.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class DialogChangePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cents;

  @NonNull
  public final TextView currency;

  @NonNull
  public final EditText dollars;

  @NonNull
  public final LinearLayout dollarsLayout;

  @NonNull
  public final Button textApply;

  @NonNull
  public final Button textCancel;

  @NonNull
  public final TextView textTitle;

  private DialogChangePriceBinding(@NonNull LinearLayout rootView, @NonNull EditText cents,
      @NonNull TextView currency, @NonNull EditText dollars, @NonNull LinearLayout dollarsLayout,
      @NonNull Button textApply, @NonNull Button textCancel, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cents = cents;
    this.currency = currency;
    this.dollars = dollars;
    this.dollarsLayout = dollarsLayout;
    this.textApply = textApply;
    this.textCancel = textCancel;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only as a source of layout params.
   * Attachment happens through addView, which requires parent to be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePriceBinding bind(@NonNull View rootView) {
    // Each step stores the id before searching, so on a break id names the absent view. For
    // example, if cents and currency are found but dollars is not, the exception message carries
    // the resource name for R.id.dollars.
    int id;
    missingId: {
      id = R.id.cents;
      EditText cents = ViewBindings.findChildViewById(rootView, id);
      if (cents == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.dollars;
      EditText dollars = ViewBindings.findChildViewById(rootView, id);
      if (dollars == null) {
        break missingId;
      }

      id = R.id.dollarsLayout;
      LinearLayout dollarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dollarsLayout == null) {
        break missingId;
      }

      id = R.id.textApply;
      Button textApply = ViewBindings.findChildViewById(rootView, id);
      if (textApply == null) {
        break missingId;
      }

      id = R.id.textCancel;
      Button textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found, so a missing
      // child is reported before a wrong root type would be.
      return new DialogChangePriceBinding((LinearLayout) rootView, cents, currency, dollars,
          dollarsLayout, textApply, textCancel, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
