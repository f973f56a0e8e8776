/*
 * A request body that carries one registration id, together with the inherited auth and secret.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class SendFcmRegIdRequest extends Secret {
    @SerializedName("registration_id")
    @JsonProperty("registration_id")
    private String registrationId;

    /**
     * The implicit Secret() call runs first and fills auth from the stored token, and only then is
     * the id set.
     */
    public SendFcmRegIdRequest(String registrationId) {
        this.registrationId = registrationId;
    }
}
