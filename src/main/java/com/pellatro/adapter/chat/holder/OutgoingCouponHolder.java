package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;

/**
 * A coupon the advisor sent, on the advisor's own side.
 */
public class OutgoingCouponHolder extends IncomingCouponHolder {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_coupon_outgoing;

    public OutgoingCouponHolder(View view) {
        super(view);
    }
}
