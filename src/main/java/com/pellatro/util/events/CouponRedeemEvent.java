/*
 * Carries only the redeemed coupon's id, fixed at construction and read through getCouponId.
 */
package com.pellatro.util.events;

/**
 * EventBus: a coupon was redeemed.
 */
public class CouponRedeemEvent {

    private final int couponId;

    public CouponRedeemEvent(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponId() {
        return couponId;
    }
}
