/*
 * Request body with one int, enabled, fixed at construction. Because it is an int rather than a
 * boolean, it is serialized as a number.
 */
package com.pellatro.model.horoscopes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class PushSettingsRequest extends Secret {
    @SerializedName("enabled")
    @JsonProperty("enabled")
    private int enabled;

    public PushSettingsRequest(int enabled) {
        this.enabled = enabled;
    }
}
