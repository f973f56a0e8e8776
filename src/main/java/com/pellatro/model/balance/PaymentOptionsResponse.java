/*
 * The payment options reply, holding a list of credit offers and a currency code, both filled from
 * JSON and read through getters.
 */
package com.pellatro.model.balance;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.AddCreditItem;

import java.util.List;

public class PaymentOptionsResponse {

    /** The credit packages offered to the user, in display order. */
    @SerializedName("offers")
    @JsonProperty("offers")
    private List<AddCreditItem> offers;

    @SerializedName("currency")
    @JsonProperty("currency")
    private String currency;

    public PaymentOptionsResponse() {
    }

    /**
     * Returns the parsed list itself rather than a copy. It returns null when the key was absent.
     */
    public List<AddCreditItem> getOffers() {
        return offers;
    }

    /**
     * Null when the reply has no currency key.
     */
    public String getCurrency() {
        return currency;
    }
}
