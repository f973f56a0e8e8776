/*
 * Read-only settings result filled by Gson or Jackson. messageId and timeMap are null when their
 * keys are absent, while autoreplied falls back to 0.
 */
package com.pellatro.model.offline;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;

public class PrivateMessagesSettingsResponse {
    @SerializedName("autoreplied")
    @JsonProperty("autoreplied")
    private int autoreplied;
    @SerializedName("message_id")
    @JsonProperty("message_id")
    private Integer messageId;
    @SerializedName("time_map")
    @JsonProperty("time_map")
    private HashMap<String, String> timeMap;

    public PrivateMessagesSettingsResponse() {
    }

    public Integer getMessageId() {
        return messageId;
    }

    public HashMap<String, String> getTimeMap() {
        return timeMap;
    }

    /**
     * Only the value 1 counts as true. A 0, an absent key or any other number reads as false.
     */
    public boolean getAutorepliedAsBoolean() {
        return autoreplied == 1;
    }
}
