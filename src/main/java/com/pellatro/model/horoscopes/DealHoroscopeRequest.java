/*
 * Request body pairing an int sign number with a type string. Both are fixed in the constructor
 * and have no setters.
 */
package com.pellatro.model.horoscopes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class DealHoroscopeRequest extends Secret {
    @SerializedName("zodiac_sign")
    @JsonProperty("zodiac_sign")
    private int zodiacSign;
    @SerializedName("type")
    @JsonProperty("type")
    private String type;

    /**
     * No checks are made, so any int and a null type are stored as given.
     */
    public DealHoroscopeRequest(int zodiacSign, String type) {
        this.zodiacSign = zodiacSign;
        this.type = type;
    }
}
