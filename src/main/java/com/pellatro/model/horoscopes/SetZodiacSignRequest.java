/*
 * Request body carrying one int sign number under the key zodiac_sign.
 */
package com.pellatro.model.horoscopes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class SetZodiacSignRequest extends Secret {
    @SerializedName("zodiac_sign")
    @JsonProperty("zodiac_sign")
    private int zodiacSign;

    /**
     * This form leaves zodiacSign at 0, which no ZodiacSign constant uses, since their values run
     * from 1 to 12.
     */
    public SetZodiacSignRequest() {
    }

    public SetZodiacSignRequest(int zodiacSign) {
        this.zodiacSign = zodiacSign;
    }
}
