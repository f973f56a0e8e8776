/*
 * A request body for a page of one advisor's reviews, filled through setters after the no-argument
 * constructor.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class ExpertReviewsRequest extends Secret {
    @SerializedName("expert_id")
    @JsonProperty("expert_id")
    private long expertId;
    /**
     * count and offset page the reviews; both are primitive ints, so unset values are sent as 0.
     */
    @SerializedName("count")
    @JsonProperty("count")
    private int count;
    @SerializedName("offset")
    @JsonProperty("offset")
    private int offset;

    public ExpertReviewsRequest() {
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
