/*
 * One search hit parsed from JSON, with two numeric ids, a name, an alias, a type string, an
 * avatar and a category name. Gson and Jackson map each field to the same key, so either library
 * fills it the same way. Values are read through getters only, and nothing here checks them.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class SearchResponse {
    @SerializedName("id")
    @JsonProperty("id")
    private int id;
    /**
     * pid is a second int kept beside id. An absent key leaves either of them at 0, because both
     * are primitives.
     */
    @SerializedName("pid")
    @JsonProperty("pid")
    private int pid;
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    @SerializedName("alias")
    @JsonProperty("alias")
    private String alias;
    /**
     * This is kept as a free string rather than an enum, so any value the server sends passes
     * through unchanged.
     */
    @SerializedName("item_type")
    @JsonProperty("item_type")
    private String itemType;
    @SerializedName("avatar")
    @JsonProperty("avatar")
    private String avatar;
    @SerializedName("category_name")
    @JsonProperty("category_name")
    private String categoryName;

    public SearchResponse() {
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getItemType() {
        return itemType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
