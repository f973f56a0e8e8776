/*
 * Wraps the fragment_reviews layout, a RelativeLayout root with six required children: a
 * RelativeLayout, a ProgressBar, a RecyclerView, a SwipeRefreshLayout and two TextViews. Both
 * inflate methods hand the new root to bind, which looks up the children in declaration order. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout holderProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNoReviews;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private FragmentReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout holderProgress, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvError, @NonNull TextView tvNoReviews) {
    this.rootView = rootView;
    this.holderProgress = holderProgress;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvError = tvError;
    this.tvNoReviews = tvNoReviews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id holding the missing view's id, so the error path after
    // the block reports the right view.
    missingId: {
      id = R.id.holder_progress;
      // Lookups search only below rootView, so ids such as recycler_view that other layouts also
      // use do not collide.
      RelativeLayout holderProgress = ViewBindings.findChildViewById(rootView, id);
      if (holderProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A view with this id but another type fails on assignment with a ClassCastException instead
      // of reaching the missing-view path.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // Reached only when all six views were found; the root cast throws if the layout root is not
      // a RelativeLayout.
      return new FragmentReviewsBinding((RelativeLayout) rootView, holderProgress, progress,
          recyclerView, swipeRefreshLayout, tvError, tvNoReviews);
    }
    // Turns the numeric id into a name such as com.pellatro:id/tv_no_reviews for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view as soon as bind runs, instead of later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
