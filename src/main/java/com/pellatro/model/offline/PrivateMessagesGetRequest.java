/*
 * Request body naming one session by its int id, sent as private_session_id. The id is fixed by
 * the constructor and has no setter.
 */
package com.pellatro.model.offline;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class PrivateMessagesGetRequest extends Secret {
    @SerializedName("private_session_id")
    @JsonProperty("private_session_id")
    private int privateSessionId;

    public PrivateMessagesGetRequest(int privateSessionId) {
        this.privateSessionId = privateSessionId;
    }
}
