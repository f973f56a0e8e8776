/*
 * The reply for one advisor's profile, made up of the advisor details as an Expert, the advisor's
 * categories and a reviews summary. Every field is filled by deserialization and read only through
 * getters, with no setters.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.socket.model.Category;
import com.pellatro.socket.model.Expert;
import java.util.List;

public class ExpertProfileResponse {
    @SerializedName("details")
    @JsonProperty("details")
    private Expert details;
    @SerializedName("categories")
    @JsonProperty("categories")
    private List<Category> categories;
    @SerializedName("reviews")
    @JsonProperty("reviews")
    private Reviews reviews;

    public ExpertProfileResponse() {
    }

    public Expert getDetails() {
        return details;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Reviews getReviews() {
        return reviews;
    }

    /**
     * Holds only the review count; when the JSON has no count it stays 0.
     */
    public static class Reviews {
        @SerializedName("count")
        @JsonProperty("count")
        private int count;

        public int getCount() {
            return count;
        }
    }
}
