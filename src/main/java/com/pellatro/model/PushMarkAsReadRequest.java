/*
 * A request body with one int push id, set only in the constructor and sent under push_id.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class PushMarkAsReadRequest extends Secret {
    @SerializedName("push_id")
    @JsonProperty("push_id")
    private int pushId;

    public PushMarkAsReadRequest(int pushId) {
        this.pushId = pushId;
    }
}
