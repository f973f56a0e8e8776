/*
 * Binds the item_advisor_details_review layout, a ConstraintLayout root holding a rating bar, a
 * date text and a user-name text, to typed final fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind resolves every child before the
 * constructor runs, so callers either get a complete binding or an exception naming the first id
 * not found.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemAdvisorDetailsReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemAdvisorDetailsReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RatingBar rbRating,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rbRating = rbRating;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorDetailsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorDetailsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; with attachToParent true the view is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_advisor_details_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorDetailsReviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup and stored as clContainer, so rootView and clContainer
      // are one object, and a root of another type fails at once with ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups run in field order, rbRating, tvDate, then tvUserName; the first null one ends the
      // block and leaves its id for the message below.
      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemAdvisorDetailsReviewBinding((ConstraintLayout) rootView, clContainer, rbRating,
          tvDate, tvUserName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
