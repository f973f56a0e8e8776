package com.pellatro.model;

public class EditPhoneResponse {

    public EditPhoneResponse() {
    }
}
