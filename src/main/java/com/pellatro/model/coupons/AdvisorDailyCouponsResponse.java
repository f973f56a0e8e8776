package com.pellatro.model.coupons;

import com.pellatro.model.BaseResponse;
import com.pellatro.model.EmptyResponse;

/**
 * The daily coupons reply; it carries status and the error fields at its top level.
 */
public class AdvisorDailyCouponsResponse extends BaseResponse<EmptyResponse> {

    public AdvisorDailyCouponsResponse() {
    }
}
