/*
 * The e-mail sign-in body, with e-mail, password and captcha response, sent along with the
 * inherited auth and secret.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class SignInRequest extends Secret {
    @SerializedName("email")
    @JsonProperty("email")
    private String email;
    @SerializedName("password")
    @JsonProperty("password")
    private String password;
    /**
     * The Java field is called captcha, but it goes out under the key captcha_response.
     */
    @SerializedName("captcha_response")
    @JsonProperty("captcha_response")
    private String captcha;

    public SignInRequest(String email, String password, String captcha) {
        this.email = email;
        this.password = password;
        this.captcha = captcha;
    }
}
