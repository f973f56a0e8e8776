package com.pellatro.model.home;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home screen's content ("screens"): the advisors it lists.
 */
public class HomeResponse {

    @SerializedName("advisors")
    @JsonProperty("advisors")
    private List<Advisor> advisors;

    public HomeResponse() {
    }

    public List<Advisor> getAdvisors() {
        return advisors;
    }
}
