/*
 * Request body with three constructors for three shapes: clientCouncil alone, clientCouncil with a
 * locale, or clientCouncil with save and three texts. Fields a constructor skips stay null or
 * false, so each shape fills a different set of keys.
 */
package com.pellatro.model.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class DescriptionsRequest extends Secret {
    @SerializedName("locale")
    @JsonProperty("locale")
    private String locale;
    /**
     * Every constructor sets this field, so it is the one key always given a chosen value.
     */
    @SerializedName("client_council")
    @JsonProperty("client_council")
    private int clientCouncil;
    @SerializedName("save")
    @JsonProperty("save")
    private boolean save;
    @SerializedName("about")
    @JsonProperty("about")
    private String about;
    @SerializedName("experience")
    @JsonProperty("experience")
    private String experience;
    @SerializedName("hello")
    @JsonProperty("hello")
    private String hello;

    /**
     * Leaves locale, about, experience and hello null and save false.
     */
    public DescriptionsRequest(int clientCouncil) {
        this.clientCouncil = clientCouncil;
    }

    public DescriptionsRequest(String locale, int clientCouncil) {
        this.locale = locale;
        this.clientCouncil = clientCouncil;
    }

    /**
     * locale stays null in this form; only save and the three texts are added.
     */
    public DescriptionsRequest(int clientCouncil, boolean save, String about, String experience, String hello) {
        this.clientCouncil = clientCouncil;
        this.save = save;
        this.about = about;
        this.experience = experience;
        this.hello = hello;
    }
}
