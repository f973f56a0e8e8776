package com.pellatro.model.coupons;

import com.pellatro.model.Secret;

public class GrabDailyCouponsRequest extends Secret {

    public GrabDailyCouponsRequest() {
    }
}
