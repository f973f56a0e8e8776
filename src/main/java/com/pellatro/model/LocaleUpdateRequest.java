/*
 * A request body sending one locale code, held in the field code but sent under the key locale.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class LocaleUpdateRequest extends Secret {
    @SerializedName("locale")
    @JsonProperty("locale")
    private String code;

    public LocaleUpdateRequest(String code) {
        this.code = code;
    }
}
