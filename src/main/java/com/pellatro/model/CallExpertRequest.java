package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * The body of call-to-expert: the advisor to call and the coupon applied to the call (0 for none).
 */
public class CallExpertRequest extends Secret {
    @SerializedName("expert_id")
    @JsonProperty("expert_id")
    private long expertId;
    @SerializedName("coupon_id")
    @JsonProperty("coupon_id")
    private int couponId;

    public CallExpertRequest() {
    }

    public CallExpertRequest(long expertId, int couponId) {
        this.expertId = expertId;
        this.couponId = couponId;
    }
}
