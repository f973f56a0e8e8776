/*
 * Holds an article page's name, date and description, filled by Gson or Jackson through the
 * no-argument constructor. The date is kept as the raw string the server sends; nothing here
 * parses it or the HTML.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * An article as its page shows it (article-view): the text is HTML.
 */
public class ArticleViewResponse {
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    @SerializedName("date")
    @JsonProperty("date")
    private String date;
    @SerializedName("description")
    @JsonProperty("description")
    private String description;

    public ArticleViewResponse() {
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
