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
    @SerializedName("zodiac_sign")
    @JsonProperty("zodiac_sign")
    private Integer zodiacSign;
    @SerializedName("horoscope_push_enabled")
    @JsonProperty("horoscope_push_enabled")
    private boolean horoscopePushEnabled;
    @SerializedName("avatar")
    @JsonProperty("avatar")
    private String avatar;

    public AutoLoginResponse() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public Integer getZodiacSign() {
        return zodiacSign;
    }

    public void setZodiacSign(Integer zodiacSign) {
        this.zodiacSign = zodiacSign;
    }

    public boolean isHoroscopePushEnabled() {
        return horoscopePushEnabled;
    }

    public void setHoroscopePushEnabled(boolean horoscopePushEnabled) {
        this.horoscopePushEnabled = horoscopePushEnabled;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
