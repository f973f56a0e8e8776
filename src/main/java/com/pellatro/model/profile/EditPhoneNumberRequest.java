package com.pellatro.model.profile;

import com.pellatro.model.Secret;

public class EditPhoneNumberRequest extends Secret {

    public EditPhoneNumberRequest() {
    }
}
