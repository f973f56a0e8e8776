package com.pellatro.model.balance;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class CheckOfferResponse {

    /** The minutes of reading the checked amount pays for. */
    @SerializedName("minutes")
    @JsonProperty("minutes")
    private int minutes;

    public CheckOfferResponse() {
    }

    public int getMinutes() {
        return minutes;
    }
}
