/*
 * A request body that names a coupon id and an advisor id, plus the inherited auth and secret.
 */
package com.pellatro.model.coupons;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

/** Grabs one daily coupon for an advisor (user-daily-coupons/grab). */
public class GrabDailyCouponsRequest extends Secret {

    @SerializedName("coupon_id")
    @JsonProperty("coupon_id")
    private int couponId;
    @SerializedName("advisor_id")
    @JsonProperty("advisor_id")
    private long advisorId;

    /**
     * This form sends couponId and advisorId as 0, since both are primitives and are always
     * serialized.
     */
    public GrabDailyCouponsRequest() {
    }

    public GrabDailyCouponsRequest(int couponId, long advisorId) {
        this.couponId = couponId;
        this.advisorId = advisorId;
    }
}
