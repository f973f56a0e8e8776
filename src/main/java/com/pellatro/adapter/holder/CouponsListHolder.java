/*
 * A row of the advisors list that passes the user's coupons to its CouponFeedView.
 */
package com.pellatro.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.views.CouponFeedView;

import java.util.List;

/**
 * A row of the advisors list showing the user's coupons.
 */
public class CouponsListHolder extends RecyclerView.ViewHolder {

    private final CouponFeedView couponFeedView;

    public CouponsListHolder(View itemView) {
        super(itemView);
        couponFeedView = itemView.findViewById(R.id.coupon_feed_view);
    }

    /**
     * Hands the list straight to the feed view. All showing and updating happens there.
     */
    public void showCoupons(List<Coupon> coupons) {
        couponFeedView.setCoupons(coupons);
    }
}
