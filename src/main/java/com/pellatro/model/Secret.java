package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.ZodiacApplication;
import com.pellatro.util.SharedPreferenceHelper;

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

    /**
     * Every request carries the session's auth token.
     */
    public Secret() {
        auth = SharedPreferenceHelper.getAuthToken(ZodiacApplication.get());
    }

    public String getAuth() {
        return auth;
    }

    public String getSecret() {
        return secret;
    }
}
