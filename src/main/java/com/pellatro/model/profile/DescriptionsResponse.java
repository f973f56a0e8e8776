/*
 * Read-only holder for four strings filled by Gson or Jackson; each getter returns null when its
 * key is absent. The hello, about and experience keys match those DescriptionsRequest sends.
 */
package com.pellatro.model.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class DescriptionsResponse {
    @SerializedName("nickname")
    @JsonProperty("nickname")
    private String nickname;
    @SerializedName("hello")
    @JsonProperty("hello")
    private String hello;
    @SerializedName("about")
    @JsonProperty("about")
    private String about;
    @SerializedName("experience")
    @JsonProperty("experience")
    private String experience;

    public DescriptionsResponse() {
    }

    public String getNickname() {
        return nickname;
    }

    public String getHello() {
        return hello;
    }

    public String getAbout() {
        return about;
    }

    public String getExperience() {
        return experience;
    }
}
