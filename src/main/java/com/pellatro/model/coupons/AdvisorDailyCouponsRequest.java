package com.pellatro.model.coupons;

import com.pellatro.model.Secret;

public class AdvisorDailyCouponsRequest extends Secret {

    public AdvisorDailyCouponsRequest() {
    }
}
