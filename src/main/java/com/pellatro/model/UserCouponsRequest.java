package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * The coupons request body, with an optional advisor id, plus the inherited auth and secret.
 */
public class UserCouponsRequest extends Secret {
    @SerializedName("advisor_id")
    @JsonProperty("advisor_id")
    private Long advisorId;

    public UserCouponsRequest() {
    }

    public Long getAdvisorId() {
        return advisorId;
    }

    public void setAdvisorId(Long advisorId) {
        this.advisorId = advisorId;
    }
}
