/*
 * Request body that adds one int, offset, to what it inherits from Secret. Gson and Jackson both
 * write it under the key offset.
 */
package com.pellatro.model.history;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class HistoryRequest extends Secret {
    @SerializedName("offset")
    @JsonProperty("offset")
    private int offset;

    public HistoryRequest() {
    }

    /**
     * offset stays 0 unless this is called before the body is serialized.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
