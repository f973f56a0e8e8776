/*
 * The user record a login returns (id, role code, email, name, avatar and the auth token), read
 * only through getters after Gson or Jackson fills it.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * The session a login opens: the user and the token the next requests carry.
 */
public class AutoLoginResponse {
    @SerializedName("id")
    @JsonProperty("id")
    private int id;
    /**
     * A role code kept as a plain int; nothing here maps it to a meaning.
     */
    @SerializedName("user_role")
    @JsonProperty("user_role")
    private int userRole;
    @SerializedName("email")
    @JsonProperty("email")
    private String email;
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    @SerializedName("auth_token")
    @JsonProperty("auth_token")
    private String authToken;
    /**
     * Boxed, so a missing sign stays null instead of reading as 0.
     */
    @SerializedName("zodiac_sign")
    @JsonProperty("zodiac_sign")
    private Integer zodiacSign;
    /**
     * False when the key is absent, as for any unset boolean field.
     */
    @SerializedName("horoscope_push_enabled")
    @JsonProperty("horoscope_push_enabled")
    private boolean horoscopePushEnabled;
    /**
     * The avatar as the server sends it, as a plain string.
     */
    @SerializedName("avatar")
    @JsonProperty("avatar")
    private String avatar;

    public AutoLoginResponse() {
    }

    public int getId() {
        return id;
    }

    public int getUserRole() {
        return userRole;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getAuthToken() {
        return authToken;
    }

    public Integer getZodiacSign() {
        return zodiacSign;
    }

    public boolean isHoroscopePushEnabled() {
        return horoscopePushEnabled;
    }

    public String getAvatar() {
        return avatar;
    }
}
