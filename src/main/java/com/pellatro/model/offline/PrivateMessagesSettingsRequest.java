/*
 * Request body whose fields are all filled by setters after the no-arg constructor; any left unset
 * keep false, 0 or null. messageId is a boxed Integer, unlike autoreplied, so it can stay null
 * instead of 0.
 */
package com.pellatro.model.offline;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;
import java.util.HashMap;

public class PrivateMessagesSettingsRequest extends Secret {
    @SerializedName("save_form")
    @JsonProperty("save_form")
    private boolean saveForm;
    @SerializedName("autoreplied")
    @JsonProperty("autoreplied")
    private int autoreplied;
    @SerializedName("message_id")
    @JsonProperty("message_id")
    private Integer messageId;
    /**
     * Same keys and map shape as PrivateMessagesSettingsResponse. setTimeMap keeps the caller's
     * map by reference.
     */
    @SerializedName("time_map")
    @JsonProperty("time_map")
    private HashMap<String, String> timeMap;

    public PrivateMessagesSettingsRequest() {
    }

    /**
     * save_form is a boolean while autoreplied is an int, so the JSON mixes true/false with 0/1.
     */
    public void setSaveForm(boolean saveForm) {
        this.saveForm = saveForm;
    }

    public void setAutoreplied(int autoreplied) {
        this.autoreplied = autoreplied;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setTimeMap(HashMap<String, String> timeMap) {
        this.timeMap = timeMap;
    }
}
