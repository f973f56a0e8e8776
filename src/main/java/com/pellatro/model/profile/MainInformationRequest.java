/*
 * Request body with a save flag and two texts, all fixed in its single constructor.
 */
package com.pellatro.model.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class MainInformationRequest extends Secret {
    /**
     * Gson and Jackson write save as a JSON true or false.
     */
    @SerializedName("save")
    @JsonProperty("save")
    private boolean save;
    @SerializedName("welcome_message")
    @JsonProperty("welcome_message")
    private String welcomeMessage;
    @SerializedName("about_me")
    @JsonProperty("about_me")
    private String aboutMe;

    /**
     * No null checks are made, so a null text is stored as is.
     */
    public MainInformationRequest(boolean save, String welcomeMessage, String aboutMe) {
        this.save = save;
        this.welcomeMessage = welcomeMessage;
        this.aboutMe = aboutMe;
    }
}
