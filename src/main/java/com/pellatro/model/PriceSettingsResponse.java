package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * price-settings: the prices offered for the service type and the advisor's current one.
 */
public class PriceSettingsResponse {
    @SerializedName("prices")
    @JsonProperty("prices")
    private List<Float> prices;
    @SerializedName("price")
    @JsonProperty("price")
    private float price;

    public PriceSettingsResponse() {
    }

    public List<Float> getPrices() {
        return prices;
    }

    public float getPrice() {
        return price;
    }
}
