package com.pellatro.model.adyen_payment.details;

import java.util.Map;
import com.google.gson.annotations.SerializedName;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pellatro.model.Secret;

public class PaymentDetailsRequest extends Secret {

    public PaymentDetailsRequest() {
    }

    /** The Drop-in component's JSON (payment method, amount, browser info...) as plain maps. */
    @SerializedName("data")
    @JsonProperty("data")
    private Map<String, Object> data;

    public PaymentDetailsRequest(Map<String, Object> data) {
        this.data = data;
    }
}
