package com.pellatro.model.balance;

public class PaymentOptionsResponse {

    public PaymentOptionsResponse() {
    }
}
