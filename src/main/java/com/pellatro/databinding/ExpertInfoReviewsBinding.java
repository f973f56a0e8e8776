/*
 * Binds the expert reviews section: a LinearLayout root that contains a CardView, a progress
 * holder with its ProgressBar, the review RecyclerView, a title and two more text views. inflate
 * produces the tree and calls bind. bind resolves the seven children in field order and builds the
 * binding only when all of them are present. Unlike bindings whose root doubles as a field,
 * expertInfoReviews here is a separate child looked up by id.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ExpertInfoReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This CardView sits below rootView and is not the root. getRoot returns the outer LinearLayout.
   */
  @NonNull
  public final CardView expertInfoReviews;

  @NonNull
  public final RelativeLayout holderProgress;

  /**
   * Looked up from the root rather than from holderProgress, so it is found wherever it sits below
   * the root.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewReview;

  @NonNull
  public final TextView titleReviews;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNoReviews;

  private ExpertInfoReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView expertInfoReviews, @NonNull RelativeLayout holderProgress,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerViewReview,
      @NonNull TextView titleReviews, @NonNull TextView tvError, @NonNull TextView tvNoReviews) {
    this.rootView = rootView;
    this.expertInfoReviews = expertInfoReviews;
    this.holderProgress = holderProgress;
    this.progress = progress;
    this.recyclerViewReview = recyclerViewReview;
    this.titleReviews = titleReviews;
    this.tvError = tvError;
    this.tvNoReviews = tvNoReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertInfoReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertInfoReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, not the parent, and bind needs that
    // root. The parent still shapes its layout params.
    View root = inflater.inflate(R.layout.expert_info_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertInfoReviewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.expert_info_reviews;
      CardView expertInfoReviews = ViewBindings.findChildViewById(rootView, id);
      if (expertInfoReviews == null) {
        break missingId;
      }

      id = R.id.holder_progress;
      RelativeLayout holderProgress = ViewBindings.findChildViewById(rootView, id);
      if (holderProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view_review;
      RecyclerView recyclerViewReview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReview == null) {
        break missingId;
      }

      id = R.id.title_reviews;
      TextView titleReviews = ViewBindings.findChildViewById(rootView, id);
      if (titleReviews == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_no_reviews;
      TextView tvNoReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReviews == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new ExpertInfoReviewsBinding((LinearLayout) rootView, expertInfoReviews,
          holderProgress, progress, recyclerViewReview, titleReviews, tvError, tvNoReviews);
    }
    // id holds the first id whose lookup returned null. For example, it is tv_error when the five
    // lookups before it succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
