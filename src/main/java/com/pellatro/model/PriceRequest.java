package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * price-settings: the prices an advisor may ask for a service type ("chat" or "call"); with a
 * price, that price is set.
 */
public class PriceRequest extends Secret {
    @SerializedName("type")
    @JsonProperty("type")
    private String type;
    @SerializedName("price")
    @JsonProperty("price")
    private Float price;

    public PriceRequest(String type, Float price) {
        this.type = type;
        this.price = price;
    }
}
