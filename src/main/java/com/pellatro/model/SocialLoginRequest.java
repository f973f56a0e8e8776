package com.pellatro.model;

public class SocialLoginRequest extends Secret {

    public SocialLoginRequest() {
    }
}
