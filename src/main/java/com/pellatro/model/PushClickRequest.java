/*
 * A request body reporting a push by int id together with an int status, both fixed in the
 * constructor.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class PushClickRequest extends Secret {
    @SerializedName("push_id")
    @JsonProperty("push_id")
    private int pushId;
    @SerializedName("status")
    @JsonProperty("status")
    private int status;

    public PushClickRequest(int pushId, int status) {
        this.pushId = pushId;
        this.status = status;
    }
}
