package com.pellatro.model;

public class PushMarkAsReadRequest extends Secret {

    public PushMarkAsReadRequest() {
    }
}
