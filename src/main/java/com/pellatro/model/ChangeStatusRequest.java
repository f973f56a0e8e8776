package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * force-status: the status the advisor sets (Expert.AVAILABLE, BUSY, OFFLINE).
 */
public class ChangeStatusRequest extends Secret {
    @SerializedName("status")
    @JsonProperty("status")
    private int status;

    public ChangeStatusRequest(int status) {
        this.status = status;
    }
}
