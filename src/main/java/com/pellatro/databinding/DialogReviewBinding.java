/*
 * Wraps the review dialog layout: a LinearLayout holding a rate button, a review text field, a
 * SimpleRatingBar and a rate-expert label. Both inflate overloads end in bind, which finds the
 * four children by id in the order button, edit text, rating, label. It either builds the binding
 * or throws, naming the first id not found. Callers read the final fields to get the rating and
 * review text and to react to the button.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;
import com.pellatro.ui.views.SimpleRatingBar;

public final class DialogReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonRate;

  @NonNull
  public final EditText editTextReview;

  /**
   * SimpleRatingBar is a custom view, so the element in the layout with id rating must be that
   * class for the lookup result to fit this field.
   */
  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final TextView textRateExpert;

  private DialogReviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonRate,
      @NonNull EditText editTextReview, @NonNull SimpleRatingBar rating,
      @NonNull TextView textRateExpert) {
    this.rootView = rootView;
    this.buttonRate = buttonRate;
    this.editTextReview = editTextReview;
    this.rating = rating;
    this.textRateExpert = textRateExpert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_rate;
      MaterialButton buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.edit_text_review;
      EditText editTextReview = ViewBindings.findChildViewById(rootView, id);
      if (editTextReview == null) {
        break missingId;
      }

      id = R.id.rating;
      // The lookup result is assigned straight to SimpleRatingBar, so a view of another class
      // under this id fails at this assignment instead of returning null.
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.text_rate_expert;
      TextView textRateExpert = ViewBindings.findChildViewById(rootView, id);
      if (textRateExpert == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogReviewBinding((LinearLayout) rootView, buttonRate, editTextReview, rating,
          textRateExpert);
    }
    // Resolves the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
