/*
 * A request body for one advisor's profile, keyed by the advisor id given to the constructor, with
 * an optional coupon data map set afterwards.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ExpertProfileRequest extends Secret {
    /**
     * Named advisorId in Java but sent under expert_id.
     */
    @SerializedName("expert_id")
    @JsonProperty("expert_id")
    private long advisorId;
    @SerializedName("coupon_data")
    @JsonProperty("coupon_data")
    private Map<String, Object> couponDataMap;

    public ExpertProfileRequest(long advisorId) {
        this.advisorId = advisorId;
    }

    public void setCouponDataMap(Map<String, Object> couponDataMap) {
        this.couponDataMap = couponDataMap;
    }
}
