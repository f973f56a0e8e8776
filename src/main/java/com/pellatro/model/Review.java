/*
 * A review parsed from JSON, with the reviewer's name, a float rating, a date held as a long and
 * the review text. It is read-only once filled and has getters only.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class Review {
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    /**
     * A float, so a fractional rating is kept as it was sent.
     */
    @SerializedName("rating")
    @JsonProperty("rating")
    private float rating;
    @SerializedName("date")
    @JsonProperty("date")
    private long date;
    @SerializedName("text")
    @JsonProperty("text")
    private String text;

    public Review() {
    }

    public String getName() {
        return name;
    }

    public float getRating() {
        return rating;
    }

    public long getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
