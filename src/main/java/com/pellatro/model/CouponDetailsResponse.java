package com.pellatro.model;

public class CouponDetailsResponse {

    public CouponDetailsResponse() {
    }
}
