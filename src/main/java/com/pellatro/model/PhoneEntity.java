/*
 * A read-only phone number split into an int code and a long number, plus whether it is verified.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class PhoneEntity {
    @SerializedName("code")
    @JsonProperty("code")
    private int code;
    /**
     * A long, so numbers beyond the int range still fit.
     */
    @SerializedName("number")
    @JsonProperty("number")
    private long number;
    @SerializedName("verified")
    @JsonProperty("verified")
    private boolean verified;

    public PhoneEntity() {
    }

    public int getCode() {
        return code;
    }

    public long getNumber() {
        return number;
    }

    public boolean isVerified() {
        return verified;
    }
}
