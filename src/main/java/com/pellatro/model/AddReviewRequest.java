package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * A review of a session: the room (or callback) it is about and its stars.
 */
public class AddReviewRequest extends Secret {
    @SerializedName("id")
    @JsonProperty("id")
    private long id;
    @SerializedName("rating")
    @JsonProperty("rating")
    private float rating;

    public AddReviewRequest() {
    }

    public AddReviewRequest(long id, float rating) {
        this.id = id;
        this.rating = rating;
    }
}
