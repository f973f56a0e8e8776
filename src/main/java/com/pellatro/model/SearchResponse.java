package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class SearchResponse {
    @SerializedName("id")
    @JsonProperty("id")
    private int id;
    @SerializedName("pid")
    @JsonProperty("pid")
    private int pid;
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    @SerializedName("alias")
    @JsonProperty("alias")
    private String alias;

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
}
