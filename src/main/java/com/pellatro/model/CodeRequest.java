/*
 * A request body that adds one string to what it inherits from Secret, sent under the JSON key
 * code.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class CodeRequest extends Secret {
    @SerializedName("code")
    @JsonProperty("code")
    private String code;

    public CodeRequest() {
    }

    public CodeRequest(String code) {
        this.code = code;
    }
}
