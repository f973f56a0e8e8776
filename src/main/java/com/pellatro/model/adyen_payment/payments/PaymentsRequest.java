package com.pellatro.model.adyen_payment.payments;

import java.util.Map;
import com.google.gson.annotations.SerializedName;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pellatro.model.Secret;

public class PaymentsRequest extends Secret {

    public PaymentsRequest() {
    }

    /** The Drop-in component's JSON (payment method, amount, browser info...) as plain maps. */
    @SerializedName("data")
    @JsonProperty("data")
    private Map<String, Object> data;

    public PaymentsRequest(Map<String, Object> data) {
        this.data = data;
    }
}
