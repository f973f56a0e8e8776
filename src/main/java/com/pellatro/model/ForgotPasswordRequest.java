/*
 * A request body that adds one email string to what it inherits from Secret, sent under the key
 * email and set only through the constructor.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest extends Secret {
    @SerializedName("email")
    @JsonProperty("email")
    private String email;

    public ForgotPasswordRequest() {
    }

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
