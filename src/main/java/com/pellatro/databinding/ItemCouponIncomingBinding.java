/*
 * Wraps item_coupon_incoming, a RelativeLayout containing a CouponView and an ImageView, in typed
 * fields. The inflate overloads create the tree and call bind. bind checks coupon_view first and
 * icon second, and throws with the name of the first one missing.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.CouponView;

public final class ItemCouponIncomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * content refers to the same RelativeLayout as rootView, so content and getRoot return one
   * object.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final ImageView icon;

  private ItemCouponIncomingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull CouponView couponView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.content = content;
    this.couponView = couponView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params for that parent without adding
    // the view. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coupon_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponIncomingBinding bind(@NonNull View rootView) {
    RelativeLayout content = (RelativeLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. If coupon_view is present but icon is absent, the message names icon.
    missingId: {
      id = R.id.coupon_view;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemCouponIncomingBinding((RelativeLayout) rootView, content, couponView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
