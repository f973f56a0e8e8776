/*
 * Binds the call-expert layout: a RelativeLayout root with an OK button, three images, an info
 * container, the expert name text and an included coupon banner, which is exposed as a nested
 * LayoutCouponBannerBinding. Both inflate overloads end in bind. bind searches the seven children
 * in field order and builds the binding only if all are present; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class ActivityCallExpertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageDots;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final LayoutCouponBannerBinding layoutAppliedCoupon;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView textExpertName;

  private ActivityCallExpertBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageDots, @NonNull ImageView imagePhone,
      @NonNull LayoutCouponBannerBinding layoutAppliedCoupon, @NonNull LinearLayout layoutInfo,
      @NonNull TextView textExpertName) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.imageAvatar = imageAvatar;
    this.imageDots = imageDots;
    this.imagePhone = imagePhone;
    this.layoutAppliedCoupon = layoutAppliedCoupon;
    this.layoutInfo = layoutInfo;
    this.textExpertName = textExpertName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. Attaching is
    // then done with addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallExpertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break carries the ID that failed. For instance,
      // if image_dots is missing, id holds R.id.image_dots and the later views are never searched.
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_dots;
      ImageView imageDots = ViewBindings.findChildViewById(rootView, id);
      if (imageDots == null) {
        break missingId;
      }

      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.layout_applied_coupon;
      // The banner is an included layout, so it is fetched as a plain View and handed to
      // LayoutCouponBannerBinding.bind, which yields the nested binding stored in
      // layoutAppliedCoupon.
      View layoutAppliedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppliedCoupon == null) {
        break missingId;
      }
      LayoutCouponBannerBinding binding_layoutAppliedCoupon = LayoutCouponBannerBinding.bind(layoutAppliedCoupon);

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.text_expert_name;
      TextView textExpertName = ViewBindings.findChildViewById(rootView, id);
      if (textExpertName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found, so a wrong root
      // type surfaces as ClassCastException rather than a missing-view error.
      return new ActivityCallExpertBinding((RelativeLayout) rootView, buttonOk, imageAvatar,
          imageDots, imagePhone, binding_layoutAppliedCoupon, layoutInfo, textExpertName);
    }
    // Converts the numeric ID into its resource name in package:type/entry form, so the message
    // identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
