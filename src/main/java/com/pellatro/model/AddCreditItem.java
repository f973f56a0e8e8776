/*
 * A credit package as the server lists it: its price and an optional payment bonus. The bonus
 * stays null for a custom amount built from a price alone.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class AddCreditItem {
    @SerializedName("price")
    @JsonProperty("price")
    private float price;
    @SerializedName("payment_bonus")
    @JsonProperty("payment_bonus")
    private PaymentBonus paymentBonus;

    public AddCreditItem() {
    }

    /** A custom amount, with no bonus. */
    public AddCreditItem(float price) {
        this.price = price;
    }

    public float getPrice() {
        return price;
    }

    public PaymentBonus getPaymentBonus() {
        return paymentBonus;
    }
}
