/*
 * Binds a LinearLayout that holds the app's call/chat button view and its coupon feed view.
 * inflate builds the tree unattached and passes it to bind. bind looks up callChatButtons and then
 * couponFeedView and wraps them together with the root. A missing id ends in a
 * NullPointerException that names it.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.CouponFeedView;

public final class ExpertInfoButtonsCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallChatButtons callChatButtons;

  @NonNull
  public final CouponFeedView couponFeedView;

  private ExpertInfoButtonsCouponBinding(@NonNull LinearLayout rootView,
      @NonNull CallChatButtons callChatButtons, @NonNull CouponFeedView couponFeedView) {
    this.rootView = rootView;
    this.callChatButtons = callChatButtons;
    this.couponFeedView = couponFeedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertInfoButtonsCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The root's layout attributes then have no
    // parent from which to build params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertInfoButtonsCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expert_info_buttons_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertInfoButtonsCouponBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.call_chat_buttons;
      // The lookup result is cast to the custom view class. A view of another type under this id
      // throws ClassCastException instead of the missing-id error.
      CallChatButtons callChatButtons = ViewBindings.findChildViewById(rootView, id);
      if (callChatButtons == null) {
        break missingId;
      }

      id = R.id.coupon_feed_view;
      CouponFeedView couponFeedView = ViewBindings.findChildViewById(rootView, id);
      if (couponFeedView == null) {
        break missingId;
      }

      return new ExpertInfoButtonsCouponBinding((LinearLayout) rootView, callChatButtons,
          couponFeedView);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
