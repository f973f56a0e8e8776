/*
 * Read-only holder for one string, name. getName returns null when the key is absent.
 */
package com.pellatro.model.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class MainSpecializeResponse {
    @SerializedName("name")
    @JsonProperty("name")
    private String name;

    public MainSpecializeResponse() {
    }

    public String getName() {
        return name;
    }
}
