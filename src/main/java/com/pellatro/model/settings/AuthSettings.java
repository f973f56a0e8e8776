/*
 * Holds one boolean, googleSupport, read from google_support. An absent key leaves it false.
 */
package com.pellatro.model.settings;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class AuthSettings {
    @SerializedName("google_support")
    @JsonProperty("google_support")
    private boolean googleSupport;

    public AuthSettings() {
    }

    public boolean getGoogleSupport() {
        return googleSupport;
    }
}
