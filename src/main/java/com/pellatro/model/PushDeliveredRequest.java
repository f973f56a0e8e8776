/*
 * A request body carrying a push id and a message text; the id is a boxed Integer, so it may be
 * null, unlike the int ids of the other push requests.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class PushDeliveredRequest extends Secret {
    @SerializedName("push_id")
    @JsonProperty("push_id")
    private Integer pushId;
    @SerializedName("message")
    @JsonProperty("message")
    private String message;

    public PushDeliveredRequest(Integer pushId, String message) {
        this.pushId = pushId;
        this.message = message;
    }
}
