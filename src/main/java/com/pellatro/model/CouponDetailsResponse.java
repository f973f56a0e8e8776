package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;

/**
 * The result of coupon/details: the coupon as the user holds it, and its advisor when it is an advisor's coupon.
 */
public class CouponDetailsResponse {
    @SerializedName("coupon")
    @JsonProperty("coupon")
    private Coupon coupon;
    @SerializedName("advisor")
    @JsonProperty("advisor")
    private Expert advisor;

    public CouponDetailsResponse() {
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public Expert getAdvisor() {
        return advisor;
    }
}
