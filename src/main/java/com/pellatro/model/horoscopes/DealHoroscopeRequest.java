package com.pellatro.model.horoscopes;

import com.pellatro.model.Secret;

public class DealHoroscopeRequest extends Secret {

    public DealHoroscopeRequest() {
    }
}
