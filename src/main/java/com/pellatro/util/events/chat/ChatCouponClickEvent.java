package com.pellatro.util.events.chat;

import com.pellatro.socket.model.Coupon;

/**
 * EventBus: a coupon in the chat was tapped.
 */
public class ChatCouponClickEvent {

    public final Coupon coupon;

    public ChatCouponClickEvent(Coupon coupon) {
        this.coupon = coupon;
    }
}
