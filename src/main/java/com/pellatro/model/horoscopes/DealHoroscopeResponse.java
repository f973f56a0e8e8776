package com.pellatro.model.horoscopes;

public class DealHoroscopeResponse {

    public DealHoroscopeResponse() {
    }
}
