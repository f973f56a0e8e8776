/*
 * Binds the favorite-advisors screen to typed, final fields. Its ConstraintLayout root holds a
 * swipe-to-refresh list of advisors, a loading indicator, and an empty-state block with an image,
 * a title, a description and a browse button. Callers get a binding from inflate, which inflates
 * the layout and delegates to bind, or from bind on an existing view. bind requires all eight
 * children; it stops at the first id it cannot find and throws a NullPointerException naming it.
 * Every reference is final, so a binding stays tied to the one view tree it was built from.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pellatro.R;
import com.pellatro.ui.views.CustomSwipeRefreshLayout;

public final class FragmentFavoriteAdvisorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBrowseAdvisors;

  @NonNull
  public final AppCompatImageView ivCouponApplied;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final CircularProgressIndicator pbLoader;

  @NonNull
  public final RecyclerView rvAdvisors;

  /**
   * Typed as the project's own refresh layout, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomSwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoCouponsDescription;

  @NonNull
  public final AppCompatTextView tvNoCouponsTitle;

  private FragmentFavoriteAdvisorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBrowseAdvisors, @NonNull AppCompatImageView ivCouponApplied,
      @NonNull LinearLayout llEmptyState, @NonNull CircularProgressIndicator pbLoader,
      @NonNull RecyclerView rvAdvisors, @NonNull CustomSwipeRefreshLayout srlRefreshLayout,
      @NonNull AppCompatTextView tvNoCouponsDescription,
      @NonNull AppCompatTextView tvNoCouponsTitle) {
    this.rootView = rootView;
    this.btnBrowseAdvisors = btnBrowseAdvisors;
    this.ivCouponApplied = ivCouponApplied;
    this.llEmptyState = llEmptyState;
    this.pbLoader = pbLoader;
    this.rvAdvisors = rvAdvisors;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvNoCouponsDescription = tvNoCouponsDescription;
    this.tvNoCouponsTitle = tvNoCouponsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAdvisorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAdvisorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; if
    // true were passed, the inflater would return the parent and bind would search the wrong tree.
    // Attachment is done explicitly below instead.
    View root = inflater.inflate(R.layout.fragment_favorite_advisors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAdvisorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step records its id before searching, so a break leaves id pointing at the absent view
    // for the message after the block; when several are missing, the earliest in this order is the
    // one reported.
    missingId: {
      id = R.id.btnBrowseAdvisors;
      MaterialButton btnBrowseAdvisors = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseAdvisors == null) {
        break missingId;
      }

      id = R.id.ivCouponApplied;
      AppCompatImageView ivCouponApplied = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponApplied == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      CircularProgressIndicator pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rvAdvisors;
      RecyclerView rvAdvisors = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvisors == null) {
        break missingId;
      }

      id = R.id.srlRefreshLayout;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // raises ClassCastException here rather than returning null.
      CustomSwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoCouponsDescription;
      AppCompatTextView tvNoCouponsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCouponsDescription == null) {
        break missingId;
      }

      id = R.id.tvNoCouponsTitle;
      AppCompatTextView tvNoCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCouponsTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups passed; the root must be a ConstraintLayout or this cast
      // throws.
      return new FragmentFavoriteAdvisorsBinding((ConstraintLayout) rootView, btnBrowseAdvisors,
          ivCouponApplied, llEmptyState, pbLoader, rvAdvisors, srlRefreshLayout,
          tvNoCouponsDescription, tvNoCouponsTitle);
    }
    // Resolves the numeric id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
