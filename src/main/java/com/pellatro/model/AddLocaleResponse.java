/*
 * Reply to adding a language; alreadyExists is true when the profile already had it, and false
 * when the key is absent.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class AddLocaleResponse {
    @SerializedName("already_exists")
    @JsonProperty("already_exists")
    private boolean alreadyExists;

    public AddLocaleResponse() {
    }

    public boolean isAlreadyExists() {
        return alreadyExists;
    }
}
