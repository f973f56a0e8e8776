/*
 * Holds the name, greeting, about and experience texts for one extra language, alongside the
 * LocaleResponse the object is built from. Each text has an error flag and a changed flag, and
 * setters change the texts and flags independently of one another. The JSON keys cover the whole
 * state, flags included, so one serialization carries texts and flags together. Implementing
 * Serializable lets the object also travel through Java serialization as one unit.
 */
package com.pellatro.model.history;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.LocaleResponse;
import java.io.Serializable;

/**
 * An advisor's texts in one extra language, with the edit state of each text.
 */
public class AdditionalLocale implements Serializable {
    /**
     * This is fixed by the constructor and has no setter. Java serialization writes it too, so
     * LocaleResponse must be Serializable as well, or writing this object throws
     * NotSerializableException.
     */
    @SerializedName("response")
    @JsonProperty("response")
    private LocaleResponse response;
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
     * The error flags start false and change only through their setters. Nothing in this class
     * checks the texts to set them.
     */
    @SerializedName("name_error")
    @JsonProperty("name_error")
    private boolean nameError;
    @SerializedName("hello_error")
    @JsonProperty("hello_error")
    private boolean helloError;
    @SerializedName("about_error")
    @JsonProperty("about_error")
    private boolean aboutError;
    @SerializedName("experience_error")
    @JsonProperty("experience_error")
    private boolean experienceError;
    /**
     * The changed flags start false and have setters but no getters. Code holding the object
     * cannot read them back, and they leave only through serialization.
     */
    @SerializedName("name_changed")
    @JsonProperty("name_changed")
    private boolean nameChanged;
    @SerializedName("hello_changed")
    @JsonProperty("hello_changed")
    private boolean helloChanged;
    @SerializedName("about_changed")
    @JsonProperty("about_changed")
    private boolean aboutChanged;
    @SerializedName("experience_changed")
    @JsonProperty("experience_changed")
    private boolean experienceChanged;

    /**
     * Only the locale is set here. The four texts stay null and all eight flags stay false until
     * the setters change them.
     */
    public AdditionalLocale(LocaleResponse response) {
        this.response = response;
    }

    public LocaleResponse getResponse() {
        return response;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHello() {
        return hello;
    }

    public void setHello(String hello) {
        this.hello = hello;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public boolean isNameError() {
        return nameError;
    }

    public void setNameError(boolean nameError) {
        this.nameError = nameError;
    }

    public boolean isHelloError() {
        return helloError;
    }

    public void setHelloError(boolean helloError) {
        this.helloError = helloError;
    }

    public boolean isAboutError() {
        return aboutError;
    }

    public void setAboutError(boolean aboutError) {
        this.aboutError = aboutError;
    }

    public boolean isExperienceError() {
        return experienceError;
    }

    public void setExperienceError(boolean experienceError) {
        this.experienceError = experienceError;
    }

    public void setNameChanged(boolean nameChanged) {
        this.nameChanged = nameChanged;
    }

    public void setHelloChanged(boolean helloChanged) {
        this.helloChanged = helloChanged;
    }

    public void setAboutChanged(boolean aboutChanged) {
        this.aboutChanged = aboutChanged;
    }

    public void setExperienceChanged(boolean experienceChanged) {
        this.experienceChanged = experienceChanged;
    }
}
