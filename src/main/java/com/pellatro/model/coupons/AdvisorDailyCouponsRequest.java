package com.pellatro.model.coupons;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

/** The daily coupons the user may grab for an advisor (user-daily-coupons). */
public class AdvisorDailyCouponsRequest extends Secret {

    @SerializedName("advisor_id")
    @JsonProperty("advisor_id")
    private long advisorId;

    public AdvisorDailyCouponsRequest() {
    }

    public AdvisorDailyCouponsRequest(long advisorId) {
        this.advisorId = advisorId;
    }
}
