/*
 * Binds the view_coupon layout, a RelativeLayout holding a resizable coupon image, a container and
 * text for the inactive state, an expiry date and a selected-for-session label. inflate builds the
 * tree and passes its root to bind, which resolves the five children in a fixed order. An instance
 * is returned only when all five are found, so every field is non-null afterwards.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.ResizableImageView;

public final class ViewCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResizableImageView couponImage;

  @NonNull
  public final LinearLayout llContainerTextCouponInactive;

  @NonNull
  public final TextView textCouponInactive;

  @NonNull
  public final TextView textExpireDate;

  @NonNull
  public final TextView tvSelectedForSession;

  private ViewCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull ResizableImageView couponImage,
      @NonNull LinearLayout llContainerTextCouponInactive,
      @NonNull TextView textCouponInactive, @NonNull TextView textExpireDate,
      @NonNull TextView tvSelectedForSession) {
    this.rootView = rootView;
    this.couponImage = couponImage;
    this.llContainerTextCouponInactive = llContainerTextCouponInactive;
    this.textCouponInactive = textCouponInactive;
    this.textExpireDate = textExpireDate;
    this.tvSelectedForSession = tvSelectedForSession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, without parent layout params.
   */
  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; addView attaches the root only in that
   * case.
   */
  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run coupon_image, ll_container_text_coupon_inactive, text_coupon_inactive,
   * text_expire_date, tv_selected_for_session; if only text_expire_date is absent, the message
   * names text_expire_date.
   */
  @NonNull
  public static ViewCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.coupon_image;
      // findChildViewById is generic, so assigning its result to ResizableImageView adds a cast; a
      // plain ImageView under this id would throw ClassCastException here rather than return null.
      ResizableImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.ll_container_text_coupon_inactive;
      LinearLayout llContainerTextCouponInactive = ViewBindings.findChildViewById(rootView, id);
      if (llContainerTextCouponInactive == null) {
        break missingId;
      }

      id = R.id.text_coupon_inactive;
      TextView textCouponInactive = ViewBindings.findChildViewById(rootView, id);
      if (textCouponInactive == null) {
        break missingId;
      }

      id = R.id.text_expire_date;
      TextView textExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_selected_for_session;
      TextView tvSelectedForSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedForSession == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ViewCouponBinding((RelativeLayout) rootView, couponImage,
          llContainerTextCouponInactive, textCouponInactive, textExpireDate, tvSelectedForSession);
    }
    // Only a break reaches this line, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
