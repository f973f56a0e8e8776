/*
 * An update notice parsed from JSON, holding a status flag, a title, a text and a flag saying
 * whether the update is required. Both booleans default to false when their keys are absent, and
 * there are getters only.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class Update {
    @SerializedName("status")
    @JsonProperty("status")
    private boolean status;
    @SerializedName("title")
    @JsonProperty("title")
    private String title;
    @SerializedName("text")
    @JsonProperty("text")
    private String text;
    @SerializedName("require")
    @JsonProperty("require")
    private boolean require;

    public Update() {
    }

    public boolean isStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isRequire() {
        return require;
    }
}
