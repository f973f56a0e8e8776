package com.pellatro.model;

public class ForgotPasswordRequest extends Secret {

    public ForgotPasswordRequest() {
    }
}
