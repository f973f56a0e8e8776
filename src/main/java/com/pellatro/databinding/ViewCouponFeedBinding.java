/*
 * Binds the view_coupon_feed layout, a FrameLayout holding a CouponView, a loading container and a
 * coupons RecyclerView. inflate creates the tree and passes its root to bind, which finds the
 * three children in order and builds an instance only when all are present. How the three views
 * are shown or switched is left to the code that uses the binding.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.CouponView;

public final class ViewCouponFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView recyclerViewCoupons;

  private ViewCouponFeedBinding(@NonNull FrameLayout rootView, @NonNull CouponView couponView,
      @NonNull LinearLayout layoutLoading, @NonNull RecyclerView recyclerViewCoupons) {
    this.rootView = rootView;
    this.couponView = couponView;
    this.layoutLoading = layoutLoading;
    this.recyclerViewCoupons = recyclerViewCoupons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; attaching is up to the caller.
   */
  @NonNull
  public static ViewCouponFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ViewCouponFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coupon_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If coupon_view exists but layout_loading does not, the block exits at the second lookup and
   * the exception names layout_loading; recycler_view_coupons is never searched.
   */
  @NonNull
  public static ViewCouponFeedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.coupon_view;
      // The result is cast to CouponView, so a view of another type under this id throws
      // ClassCastException instead of returning null.
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_coupons;
      RecyclerView recyclerViewCoupons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoupons == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ViewCouponFeedBinding((FrameLayout) rootView, couponView, layoutLoading,
          recyclerViewCoupons);
    }
    // id holds the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
