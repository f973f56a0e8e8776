package com.pellatro.model.coupons;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.EmptyResponse;
import com.pellatro.socket.model.Coupon;

import java.util.List;

/**
 * The daily coupons reply; it carries status and the error fields at its top level, and the
 * coupons the user may grab today.
 */
public class AdvisorDailyCouponsResponse extends BaseResponse<EmptyResponse> {

    @SerializedName("daily_coupons")
    @JsonProperty("daily_coupons")
    private List<Coupon> dailyCoupons;

    public AdvisorDailyCouponsResponse() {
    }

    public List<Coupon> getDailyCoupons() {
        return dailyCoupons;
    }
}
