/*
 * A read-only payment row, holding where the money came from or went as a PaymentSource plus an
 * avatar string.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class Payment {
    @SerializedName("source")
    @JsonProperty("source")
    private PaymentSource source;
    @SerializedName("avatar")
    @JsonProperty("avatar")
    private String avatar;

    public Payment() {
    }

    public PaymentSource getSource() {
        return source;
    }

    public String getAvatar() {
        return avatar;
    }
}
