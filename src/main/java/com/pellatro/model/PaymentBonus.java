/*
 * A read-only bonus entry with an int bonus amount and a best-value flag, which default to 0 and
 * false when missing from the JSON.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class PaymentBonus {
    @SerializedName("best_value")
    @JsonProperty("best_value")
    private boolean bestValue;
    @SerializedName("bonus")
    @JsonProperty("bonus")
    private int bonus;

    public PaymentBonus() {
    }

    public boolean isBestValue() {
        return bestValue;
    }

    public int getBonus() {
        return bonus;
    }
}
