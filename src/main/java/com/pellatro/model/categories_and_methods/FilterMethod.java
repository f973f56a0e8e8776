package com.pellatro.model.categories_and_methods;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/** A reading method of the advisors filter (advisor-filters/methods): its code and title. */
public class FilterMethod {

    @SerializedName("code")
    @JsonProperty("code")
    private String code;
    @SerializedName("name")
    @JsonProperty("name")
    private String name;

    public FilterMethod() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
