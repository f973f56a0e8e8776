/*
 * A read-only article row filled by deserialization, holding a long id, a name and a date.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * An article of the articles tab (article-list).
 */
public class News {
    @SerializedName("id")
    @JsonProperty("id")
    private long id;
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    /**
     * Kept as the raw string, since no parsing happens here.
     */
    @SerializedName("date")
    @JsonProperty("date")
    private String date;

    public News() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
