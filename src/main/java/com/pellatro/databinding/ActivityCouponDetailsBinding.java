/*
 * Inflates or takes the view tree of activity_coupon_details and resolves its children by id into
 * public final fields. bind looks ids up in a fixed order, stops at the first missing one and
 * throws a NullPointerException naming it; otherwise it builds the instance through the private
 * constructor. The root must be a RelativeLayout, and it is exposed twice, as the root and as the
 * main field.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.CouponView;

public final class ActivityCouponDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDepositRedeem;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final CardView details;

  @NonNull
  public final CallChatButtons expertsButtons;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private; bind is the only caller, and rootView and main receive the same RelativeLayout.
   */
  private ActivityCouponDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDepositRedeem, @NonNull CouponView couponView,
      @NonNull CardView details, @NonNull CallChatButtons expertsButtons,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnDepositRedeem = btnDepositRedeem;
    this.couponView = couponView;
    this.details = details;
    this.expertsButtons = expertsButtons;
    this.main = main;
    this.pbProgress = pbProgress;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root itself; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_coupon_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Each id is stored before its lookup so a break leaves the failed id for the error path
    // below.
    missingId: {
      id = R.id.btn_deposit_redeem;
      TextView btnDepositRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositRedeem == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.details;
      CardView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.experts_buttons;
      CallChatButtons expertsButtons = ViewBindings.findChildViewById(rootView, id);
      if (expertsButtons == null) {
        break missingId;
      }

      // The root is cast in place of a lookup, so this step has no break; placed between the
      // lookups, it throws ClassCastException for a wrong root only after the first four views
      // have been found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast again here; both it and main refer to the same view.
      return new ActivityCouponDetailsBinding((RelativeLayout) rootView, btnDepositRedeem,
          couponView, details, expertsButtons, main, pbProgress, tvDescription);
    }
    // Turns the last assigned id, the one whose lookup failed, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
