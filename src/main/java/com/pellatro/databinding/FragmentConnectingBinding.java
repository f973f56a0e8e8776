/*
 * Wraps a connecting screen made of a cancel button, a status text, a content container and an
 * included coupon banner layout. inflate builds the tree unattached and delegates to bind, which
 * finds each child by id in a fixed order. For the include, bind finds the include's root and
 * wraps it in a nested LayoutCouponBannerBinding, so the banner's own views are reached through
 * layoutAppliedCoupon. A missing id ends in a NullPointerException naming that resource.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class FragmentConnectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LinearLayout contentConnecting;

  /**
   * A nested binding rather than a view; the banner's root is available through its getRoot().
   */
  @NonNull
  public final LayoutCouponBannerBinding layoutAppliedCoupon;

  @NonNull
  public final TextView textConnecting;

  private FragmentConnectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull LinearLayout contentConnecting,
      @NonNull LayoutCouponBannerBinding layoutAppliedCoupon, @NonNull TextView textConnecting) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentConnecting = contentConnecting;
    this.layoutAppliedCoupon = layoutAppliedCoupon;
    this.textConnecting = textConnecting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.content_connecting;
      LinearLayout contentConnecting = ViewBindings.findChildViewById(rootView, id);
      if (contentConnecting == null) {
        break missingId;
      }

      id = R.id.layout_applied_coupon;
      // Looked up as a plain View because its concrete type is handled by the nested binding.
      View layoutAppliedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppliedCoupon == null) {
        break missingId;
      }
      // Runs before text_connecting is checked, so any exception from the nested bind propagates
      // unchanged before this method's own missing-id check can report.
      LayoutCouponBannerBinding binding_layoutAppliedCoupon = LayoutCouponBannerBinding.bind(layoutAppliedCoupon);

      id = R.id.text_connecting;
      TextView textConnecting = ViewBindings.findChildViewById(rootView, id);
      if (textConnecting == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, to the constructor.
      return new FragmentConnectingBinding((ConstraintLayout) rootView, btnCancel,
          contentConnecting, binding_layoutAppliedCoupon, textConnecting);
    }
    // id still holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
