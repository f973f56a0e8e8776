package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * The base of the request bodies: the session's auth token and the app secret.
 */
public class Secret {
    @SerializedName("auth")
    @JsonProperty("auth")
    private String auth;
    @SerializedName("secret")
    @JsonProperty("secret")
    private String secret;

    public Secret() {
    }

    public String getAuth() {
        return auth;
    }

    public String getSecret() {
        return secret;
    }
}
