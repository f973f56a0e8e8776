package com.pellatro.model;

public class CallExpertRequest extends Secret {

    public CallExpertRequest() {
    }
}
