/*
 * Wraps the inflated search-advisors layout so callers can reach its nine child views through
 * typed final fields instead of repeated lookups. Both inflate overloads inflate the layout
 * detached, optionally add it to the parent, and pass the root to bind. bind looks up each
 * required child in a fixed order and builds the object only when every one is found. The first
 * absent id stops the lookups and is named in a NullPointerException, so a layout change that
 * drops or renames one of these views fails at bind time.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pellatro.R;
import com.pellatro.ui.readings.search.adapter.categories.SuggestedCategoriesFlowView;
import com.pellatro.ui.views.CustomSwipeRefreshLayout;

public final class FragmentSearchAdvisorsBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuggestedCategoriesFlowView clCategories;

  @NonNull
  public final CircularProgressIndicator pbLoader;

  @NonNull
  public final RecyclerView rvAdvisors;

  @NonNull
  public final RecyclerView rvSuggestedRecentAdvisors;

  @NonNull
  public final CustomSwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final NestedScrollView svCategories;

  @NonNull
  public final AppCompatTextView tvEmptyMessage;

  @NonNull
  public final AppCompatTextView tvEmptyMessageDescription;

  @NonNull
  public final AppCompatTextView tvRecentAdvisorsTitle;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private FragmentSearchAdvisorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuggestedCategoriesFlowView clCategories, @NonNull CircularProgressIndicator pbLoader,
      @NonNull RecyclerView rvAdvisors, @NonNull RecyclerView rvSuggestedRecentAdvisors,
      @NonNull CustomSwipeRefreshLayout srlRefreshLayout, @NonNull NestedScrollView svCategories,
      @NonNull AppCompatTextView tvEmptyMessage, @NonNull AppCompatTextView tvEmptyMessageDescription,
      @NonNull AppCompatTextView tvRecentAdvisorsTitle) {
    this.rootView = rootView;
    this.clCategories = clCategories;
    this.pbLoader = pbLoader;
    this.rvAdvisors = rvAdvisors;
    this.rvSuggestedRecentAdvisors = rvSuggestedRecentAdvisors;
    this.srlRefreshLayout = srlRefreshLayout;
    this.svCategories = svCategories;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvEmptyMessageDescription = tvEmptyMessageDescription;
    this.tvRecentAdvisorsTitle = tvRecentAdvisorsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAdvisorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAdvisorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the inflater
    // returns the layout's own root and not the parent; the parent is still used for layout
    // params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_search_advisors, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAdvisorsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the exception code after it, so reaching the
    // return inside means every view was found.
    missingId: {
      // Lookups run in this fixed order, so if both clCategories and pbLoader are missing, the
      // exception names clCategories.
      id = R.id.clCategories;
      SuggestedCategoriesFlowView clCategories = ViewBindings.findChildViewById(rootView, id);
      if (clCategories == null) {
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

      id = R.id.rvSuggestedRecentAdvisors;
      RecyclerView rvSuggestedRecentAdvisors = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestedRecentAdvisors == null) {
        break missingId;
      }

      id = R.id.srlRefreshLayout;
      CustomSwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svCategories;
      NestedScrollView svCategories = ViewBindings.findChildViewById(rootView, id);
      if (svCategories == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      AppCompatTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessageDescription;
      AppCompatTextView tvEmptyMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessageDescription == null) {
        break missingId;
      }

      id = R.id.tvRecentAdvisorsTitle;
      AppCompatTextView tvRecentAdvisorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentAdvisorsTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all children are found, so a root of
      // another type throws ClassCastException here and not a missing-view error.
      return new FragmentSearchAdvisorsBinding((ConstraintLayout) rootView, clCategories, pbLoader,
          rvAdvisors, rvSuggestedRecentAdvisors, srlRefreshLayout, svCategories, tvEmptyMessage,
          tvEmptyMessageDescription, tvRecentAdvisorsTitle);
    }
    // Reached only through a break; id still holds the id whose lookup returned null, and
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
