package com.pellatro.model.history;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * A chat partner whose message history is kept; also the profile-details result.
 */
public class User {
    @SerializedName("id")
    @JsonProperty("id")
    private long id;

    public User() {
    }

    public void setId(long id) {
        this.id = id;
    }
}
