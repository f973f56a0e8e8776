package com.pellatro.model.adyen_payment.payments;

import com.pellatro.model.Secret;

public class PaymentsRequest extends Secret {

    public PaymentsRequest() {
    }
}
