package com.pellatro.model;

public class ChangeStatusRequest extends Secret {

    public ChangeStatusRequest() {
    }
}
