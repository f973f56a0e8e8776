/*
 * A language entry that pairs a display name with a default flag name, both fixed at construction
 * since there are no setters.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * A language with the name of its default flag drawable.
 */
public class LanguageModel {
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    /**
     * Sent and read under default_flag rather than under the Java field name.
     */
    @SerializedName("default_flag")
    @JsonProperty("default_flag")
    private String defaultFlag;

    public LanguageModel(String name, String defaultFlag) {
        this.name = name;
        this.defaultFlag = defaultFlag;
    }

    public String getName() {
        return name;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }
}
