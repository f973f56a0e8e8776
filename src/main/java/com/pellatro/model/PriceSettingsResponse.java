package com.pellatro.model;

public class PriceSettingsResponse {

    public PriceSettingsResponse() {
    }
}
