package com.pellatro.model;

public class CouponDetailsRequest extends Secret {

    public CouponDetailsRequest() {
    }
}
