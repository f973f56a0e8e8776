/*
 * Binds the coupon banner layout, a RelativeLayout root with a close icon and two text views, to
 * typed final fields. inflate builds the tree from R.layout.layout_coupon_banner and hands it to
 * bind. bind checks the three child IDs in order and returns a binding only when all of them
 * exist.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutCouponBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView textCoupon;

  @NonNull
  public final TextView textExpire;

  private LayoutCouponBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView textCoupon, @NonNull TextView textExpire) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textCoupon = textCoupon;
    this.textExpire = textExpire;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so this call returns the banner root. A non-null parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_coupon_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponBannerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.text_coupon;
      TextView textCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textCoupon == null) {
        break missingId;
      }

      id = R.id.text_expire;
      TextView textExpire = ViewBindings.findChildViewById(rootView, id);
      if (textExpire == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutCouponBannerBinding((RelativeLayout) rootView, btnClose, textCoupon,
          textExpire);
    }
    // Example: if btn_close resolves but text_coupon does not, id is text_coupon and text_expire
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
