/*
 * A paging request body in which offset and limit are both fixed in the constructor and cannot
 * change afterwards, since there are no setters.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class GetNotificationsRequest extends Secret {
    @SerializedName("offset")
    @JsonProperty("offset")
    private int offset;
    @SerializedName("limit")
    @JsonProperty("limit")
    private int limit;

    public GetNotificationsRequest(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }
}
