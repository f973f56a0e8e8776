/*
 * Gives typed access to the view_review_container layout: a cancel button, a close image, a rate
 * button, a SimpleRatingBar and a text view, under a LinearLayout root. Callers either inflate the
 * layout, optionally attaching it to a parent, or bind an existing view tree. Both paths end in
 * bind, which looks up the five children in a fixed order and casts the root only once all of them
 * are found. The first absent child stops binding and surfaces as a NullPointerException naming
 * that id.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;
import com.pellatro.ui.views.SimpleRatingBar;

public final class ViewReviewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final MaterialButton buttonRate;

  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final TextView textRateExpert;

  private ViewReviewContainerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull ImageView buttonClose, @NonNull MaterialButton buttonRate,
      @NonNull SimpleRatingBar rating, @NonNull TextView textRateExpert) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonRate = buttonRate;
    this.rating = rating;
    this.textRateExpert = textRateExpert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so parent only supplies layout params and the inflated
    // layout root is returned; adding to parent is done by hand below. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_review_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_cancel, button_close, button_rate, rating, text_rate_expert.
    // For example, a tree lacking button_rate leaves the block on the third check with id equal to
    // R.id.button_rate, and the last two ids are never searched.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_rate;
      MaterialButton buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.rating;
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.text_rate_expert;
      TextView textRateExpert = ViewBindings.findChildViewById(rootView, id);
      if (textRateExpert == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. A view of another type that still
      // contains all five children throws ClassCastException here.
      return new ViewReviewContainerBinding((LinearLayout) rootView, buttonCancel, buttonClose,
          buttonRate, rating, textRateExpert);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
