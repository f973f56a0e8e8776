/*
 * A request body for one locale of an advisor profile: a locale code, a client_council number, and
 * optional name, hello, about and experience texts. It is built either from a code alone, with the
 * texts set later through setters, or from an AdditionalLocale, which copies all four texts in one
 * step.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.history.AdditionalLocale;

public class LocaleAdvisorRequest extends Secret {
    /**
     * Named code in Java but sent under locale.
     */
    @SerializedName("locale")
    @JsonProperty("locale")
    private String code;
    @SerializedName("client_council")
    @JsonProperty("client_council")
    private int clientCouncil;
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    @SerializedName("hello")
    @JsonProperty("hello")
    private String hello;
    @SerializedName("about")
    @JsonProperty("about")
    private String about;
    @SerializedName("experience")
    @JsonProperty("experience")
    private String experience;

    /**
     * Delegates to the code constructor first, since this() must come first; a null
     * additionalLocale or getResponse() result throws a NullPointerException here.
     */
    public LocaleAdvisorRequest(AdditionalLocale additionalLocale, int clientCouncil) {
        this(additionalLocale.getResponse().getCode(), clientCouncil);
        this.name = additionalLocale.getName();
        this.hello = additionalLocale.getHello();
        this.about = additionalLocale.getAbout();
        this.experience = additionalLocale.getExperience();
    }

    /**
     * Leaves the four texts null until their setters are called.
     */
    public LocaleAdvisorRequest(String code, int clientCouncil) {
        this.code = code;
        this.clientCouncil = clientCouncil;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHello(String hello) {
        this.hello = hello;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
