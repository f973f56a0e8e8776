/*
 * A request body that sends a float price and an int type code, plus the inherited auth and
 * secret.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class TopUpLimitRequest extends Secret {
    @SerializedName("price")
    @JsonProperty("price")
    private float price;
    @SerializedName("type")
    @JsonProperty("type")
    private int type;

    public TopUpLimitRequest(float price, int type) {
        this.price = price;
        this.type = type;
    }
}
