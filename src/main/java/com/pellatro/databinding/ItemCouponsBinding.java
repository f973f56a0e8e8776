/*
 * Wraps item_coupons, whose root is itself a CouponView, so rootView and couponView refer to one
 * object. bind performs no id lookups: it rejects null and casts the root.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;
import com.pellatro.ui.views.CouponView;

public final class ItemCouponsBinding implements ViewBinding {
  @NonNull
  private final CouponView rootView;

  @NonNull
  public final CouponView couponView;

  private ItemCouponsBinding(@NonNull CouponView rootView, @NonNull CouponView couponView) {
    this.rootView = rootView;
    this.couponView = couponView;
  }

  @Override
  @NonNull
  public CouponView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching supplies suitable layout params; attaching happens
    // separately when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsBinding bind(@NonNull View rootView) {
    // Casting null would not fail in Java, so this check stops a null root from reaching the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CouponView throws ClassCastException here.
    CouponView couponView = (CouponView) rootView;

    return new ItemCouponsBinding((CouponView) rootView, couponView);
  }
}
