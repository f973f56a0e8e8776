/*
 * Binds the coupon_close_button layout, whose FrameLayout root holds a required btn_close view:
 * inflate builds the tree, and bind looks up that one child and stores it beside the root. The
 * root is exposed twice, as rootView through getRoot and as the public buttonLayout field, and
 * both refer to the same FrameLayout.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class CouponCloseButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout buttonLayout;

  private CouponCloseButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull FrameLayout buttonLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCloseButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup is made for buttonLayout because it names the root, which findChildViewById does
      // not search; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout buttonLayout = (FrameLayout) rootView;

      return new CouponCloseButtonBinding((FrameLayout) rootView, btnClose, buttonLayout);
    }
    // This point is reached only when btn_close was not found, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
