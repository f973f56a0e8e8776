package com.pellatro.model.horoscopes;

import com.pellatro.model.Secret;

public class SetZodiacSignRequest extends Secret {

    public SetZodiacSignRequest() {
    }
}
