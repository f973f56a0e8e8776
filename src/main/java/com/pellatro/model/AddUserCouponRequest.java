/*
 * Attaches a coupon to the user, optionally for one advisor. advisorId is a boxed Long, so it can
 * be left null.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class AddUserCouponRequest extends Secret {
    @SerializedName("coupon_id")
    @JsonProperty("coupon_id")
    private int couponId;
    @SerializedName("advisor_id")
    @JsonProperty("advisor_id")
    private Long advisorId;

    public AddUserCouponRequest() {
    }

    public AddUserCouponRequest(int couponId, Long advisorId) {
        this.couponId = couponId;
        this.advisorId = advisorId;
    }
}
