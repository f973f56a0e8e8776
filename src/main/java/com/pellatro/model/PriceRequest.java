package com.pellatro.model;

public class PriceRequest extends Secret {

    public PriceRequest() {
    }
}
