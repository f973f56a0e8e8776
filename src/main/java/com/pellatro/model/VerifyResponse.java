package com.pellatro.model;

public class VerifyResponse {

    public VerifyResponse() {
    }
}
