/*
 * The registration body, with name, e-mail, password, its confirmation and a captcha response,
 * plus the inherited auth and secret.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest extends Secret {
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    @SerializedName("email")
    @JsonProperty("email")
    private String email;
    @SerializedName("password")
    @JsonProperty("password")
    private String password;
    /**
     * This is sent exactly as given, and this class never compares it with password.
     */
    @SerializedName("confirm_password")
    @JsonProperty("confirm_password")
    private String confirmPassword;
    @SerializedName("captcha_response")
    @JsonProperty("captcha_response")
    private String captcha;

    /**
     * This form leaves all five fields null. Those keys are then sent as null or left out,
     * depending on how the serializer handles nulls.
     */
    public SignUpRequest() {
    }

    public SignUpRequest(String name, String email, String password, String confirmPassword, String captcha) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.captcha = captcha;
    }
}
