package com.pellatro.model.adyen_payment.details;

import com.pellatro.model.Secret;

public class PaymentDetailsRequest extends Secret {

    public PaymentDetailsRequest() {
    }
}
