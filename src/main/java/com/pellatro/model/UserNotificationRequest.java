/*
 * A request body that sends the notification switch as an int under the key enabled, plus auth and
 * secret.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class UserNotificationRequest extends Secret {
    @SerializedName("enabled")
    @JsonProperty("enabled")
    private int enabled;

    public UserNotificationRequest(int enabled) {
        this.enabled = enabled;
    }
}
