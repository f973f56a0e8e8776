/*
 * An immutable price range given to ExpertListRequest.setPrice, with both bounds kept as strings.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class Price {
    @SerializedName("from")
    @JsonProperty("from")
    private String from;
    @SerializedName("to")
    @JsonProperty("to")
    private String to;

    public Price(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
