/*
 * A title and a description parsed from JSON and read through getters. Each is null when its key
 * is absent.
 */
package com.pellatro.model.advisors;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/** The texts the advisor search shows when nothing matches (search-empty). */
public class SearchEmptyResponse {

    @SerializedName("title")
    @JsonProperty("title")
    private String title;
    @SerializedName("description")
    @JsonProperty("description")
    private String description;

    public SearchEmptyResponse() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
