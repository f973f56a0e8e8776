/*
 * Request body built in two steps. The constructor fixes messageId and requestId, then the setters
 * add the session, time map and autoreplied flag before serialization. Fields that are never set
 * keep 0, or null for timeMap.
 */
package com.pellatro.model.offline;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;
import java.util.HashMap;

public class PrivateMessagesSendRequest extends Secret {
    @SerializedName("message_id")
    @JsonProperty("message_id")
    private int messageId;
    @SerializedName("request_id")
    @JsonProperty("request_id")
    private long requestId;
    @SerializedName("session_id")
    @JsonProperty("session_id")
    private int sessionId;
    /**
     * setTimeMap stores the caller's map by reference, so later changes to that map show up in
     * what is serialized.
     */
    @SerializedName("time_map")
    @JsonProperty("time_map")
    private HashMap<String, String> timeMap;
    @SerializedName("autoreplied")
    @JsonProperty("autoreplied")
    private int autoreplied;

    public PrivateMessagesSendRequest(int messageId, long requestId) {
        this.messageId = messageId;
        this.requestId = requestId;
    }

    /**
     * The only getter, so a caller can read back the message id the request was built with.
     */
    public int getMessageId() {
        return messageId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimeMap(HashMap<String, String> timeMap) {
        this.timeMap = timeMap;
    }

    public void setAutoreplied(int autoreplied) {
        this.autoreplied = autoreplied;
    }
}
