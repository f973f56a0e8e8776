/*
 * Read-only holder for two strings, date and text, filled by Gson or Jackson through the no-arg
 * constructor. Each getter returns null when its key is absent.
 */
package com.pellatro.model.horoscopes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * A sign's horoscope for one period (deal-horoscope).
 */
public class DealHoroscopeResponse {
    @SerializedName("date")
    @JsonProperty("date")
    private String date;
    @SerializedName("text")
    @JsonProperty("text")
    private String text;

    public DealHoroscopeResponse() {
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
