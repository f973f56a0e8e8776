/*
 * Wraps item_coupon_list, whose root is itself a CouponFeedView, so no child lookups are needed.
 * bind only checks for null and casts. rootView and couponFeedView refer to the same view.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;
import com.pellatro.ui.views.CouponFeedView;

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  private final CouponFeedView rootView;

  @NonNull
  public final CouponFeedView couponFeedView;

  private ItemCouponListBinding(@NonNull CouponFeedView rootView,
      @NonNull CouponFeedView couponFeedView) {
    this.rootView = rootView;
    this.couponFeedView = couponFeedView;
  }

  @Override
  @NonNull
  public CouponFeedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives parent-suited layout params; addView attaches
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a CouponFeedView.
    CouponFeedView couponFeedView = (CouponFeedView) rootView;

    return new ItemCouponListBinding((CouponFeedView) rootView, couponFeedView);
  }
}
