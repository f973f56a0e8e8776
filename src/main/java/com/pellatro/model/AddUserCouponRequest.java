package com.pellatro.model;

public class AddUserCouponRequest extends Secret {

    public AddUserCouponRequest() {
    }
}
