/*
 * Gives typed access to the pin_view layout: inflate reads the layout and passes its root to bind,
 * which finds the NumberView and the RatingBar under it and wraps them with the LinearLayout root.
 * The binding holds just these views, and either id missing makes bind throw.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.numberview.NumberView;

/**
 * Holds the views of pin_view: the four-star bar that counts the digits typed, and the keypad.
 */
public final class PinViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberView numberView;

  @NonNull
  public final RatingBar ratingBar;

  private PinViewBinding(@NonNull LinearLayout rootView, @NonNull NumberView numberView,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.numberView = numberView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root takes its layout params from the
    // parent without being added; with true, the parent is added to below and must not be null.
    View root = inflater.inflate(R.layout.pin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinViewBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the block is left with id still set to that lookup, so the exception names
    // the first id not found, checking numberView before ratingBar.
    missingId: {
      id = R.id.numberView;
      NumberView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new PinViewBinding((LinearLayout) rootView, numberView, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
