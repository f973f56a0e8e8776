/*
 * A balance as a float plus a payer type code. payerType is boxed, so it stays null when absent,
 * while balance defaults to 0.
 */
package com.pellatro.model.balance;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class BalanceResponse {
    @SerializedName("balance")
    @JsonProperty("balance")
    private float balance;
    @SerializedName("payer_type")
    @JsonProperty("payer_type")
    private Integer payerType;

    public BalanceResponse() {
    }

    public float getBalance() {
        return balance;
    }

    public Integer getPayerType() {
        return payerType;
    }
}
