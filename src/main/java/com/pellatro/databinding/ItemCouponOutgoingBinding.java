/*
 * Wraps item_coupon_outgoing, a RelativeLayout containing a CouponView and an ImageView, in typed
 * fields. The inflate overloads build the tree and pass it to bind. bind resolves coupon_view and
 * then icon, and throws naming the first one it cannot find.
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

public final class ItemCouponOutgoingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * content is the root RelativeLayout cast once in bind, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final ImageView icon;

  private ItemCouponOutgoingBinding(@NonNull RelativeLayout rootView,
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
  public static ItemCouponOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent without attaching lets it create matching layout params.
    // Attachment then depends only on attachToParent, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponOutgoingBinding bind(@NonNull View rootView) {
    RelativeLayout content = (RelativeLayout) rootView;

    int id;
    // id is set before every lookup, so after a break it names the missing view. With coupon_view
    // found but icon missing, the message names icon; with coupon_view missing, icon is never
    // searched.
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

      return new ItemCouponOutgoingBinding((RelativeLayout) rootView, content, couponView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
