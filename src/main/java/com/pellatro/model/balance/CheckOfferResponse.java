package com.pellatro.model.balance;

public class CheckOfferResponse {

    public CheckOfferResponse() {
    }
}
