/*
 * Turns a HistoryMessage into a Coupon and shows it in the layout's CouponView. Null numeric
 * fields become 0, and the coupon is marked as coming from the chat history.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.views.CouponView;

/**
 * A coupon the advisor offered in the chat; a tap on it (CouponView's ChatCouponClickEvent) applies
 * it.
 */
public class IncomingCouponHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_coupon_incoming;

    private final CouponView couponView;

    public IncomingCouponHolder(View view) {
        super(view);
        couponView = view.findViewById(R.id.coupon_view);
    }

    @Override
    public void bind(HistoryMessage model) {
        // A new Coupon is built on every bind, so nothing carries over from the message this
        // holder showed before.
        Coupon coupon = new Coupon();
        // A null coupon id, expiry date or status becomes 0, because these setters take primitive
        // values. For example, a message without an expiry date gives dateExpire 0.
        coupon.setId(model.getCouponId() != null ? model.getCouponId() : 0);
        coupon.setName(model.getName());
        coupon.setDescription(model.getDescription());
        coupon.setImage(model.getCouponImage());
        coupon.setFromAdvisor(model.getFromAdvisor());
        coupon.setDateExpire(model.getDateExpire() != null ? model.getDateExpire() : 0);
        coupon.setStatus(model.getStatus() != null ? model.getStatus() : 0);
        // Marks the coupon as taken from the chat history so that CouponView can treat it
        // differently from a live offer.
        coupon.setFromChatHistory(true);
        couponView.showCoupon(coupon);
    }
}
