package com.pellatro.model;

public class SignUpResponse {

    public SignUpResponse() {
    }
}
