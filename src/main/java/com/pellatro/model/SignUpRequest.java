package com.pellatro.model;

public class SignUpRequest extends Secret {

    public SignUpRequest() {
    }
}
