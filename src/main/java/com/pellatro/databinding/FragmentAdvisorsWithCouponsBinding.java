/*
 * Holds typed references to the fragment_advisors_with_coupons layout, whose root is a
 * ConstraintLayout, with eight required children: a button, images, text, a loader, a list and a
 * swipe-refresh container. inflate builds the tree and hands the root to bind, which looks each
 * child up by ID and passes them all to the private constructor. If any child is missing, bind
 * throws NullPointerException naming the first missing ID, so a returned instance has every field
 * set.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pellatro.R;
import com.pellatro.ui.views.CustomSwipeRefreshLayout;

public final class FragmentAdvisorsWithCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnBrowseAdvisors;

  @NonNull
  public final AppCompatImageView ivCouponApplied;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final CircularProgressIndicator pbLoader;

  @NonNull
  public final RecyclerView rvAdvisors;

  /**
   * The field type is a project view class; the layout must put that class at this ID, or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final CustomSwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoCouponsDescription;

  @NonNull
  public final AppCompatTextView tvNoCouponsTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentAdvisorsWithCouponsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton btnBrowseAdvisors, @NonNull AppCompatImageView ivCouponApplied,
      @NonNull LinearLayout llEmptyState, @NonNull CircularProgressIndicator pbLoader,
      @NonNull RecyclerView rvAdvisors, @NonNull CustomSwipeRefreshLayout srlRefreshLayout,
      @NonNull AppCompatTextView tvNoCouponsDescription,
      @NonNull AppCompatTextView tvNoCouponsTitle) {
    this.root = root;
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
    return root;
  }

  /**
   * Convenience form: no parent and no attaching, so no container layout params are applied.
   */
  @NonNull
  public static FragmentAdvisorsWithCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvisorsWithCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the result is the inflated ConstraintLayout, not the parent; bind relies
    // on that.
    View root = inflater.inflate(R.layout.fragment_advisors_with_coupons, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvisorsWithCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID. A null result breaks out of this labeled block, so the
    // code after it knows which ID failed. Lookups run in the order listed, and the first absent
    // view stops the rest.
    missingId: {
      id = R.id.btnBrowseAdvisors;
      // findChildViewById returns whatever view holds the ID. Assigning it to a typed local
      // inserts a cast, so a view of another class at this ID throws ClassCastException rather
      // than returning null.
      AppCompatButton btnBrowseAdvisors = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast, not looked up, and must be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new FragmentAdvisorsWithCouponsBinding((ConstraintLayout) rootView,
          btnBrowseAdvisors, ivCouponApplied, llEmptyState, pbLoader, rvAdvisors, srlRefreshLayout,
          tvNoCouponsDescription, tvNoCouponsTitle);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
