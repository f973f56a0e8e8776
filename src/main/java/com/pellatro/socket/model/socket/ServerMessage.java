/*
 * Envelope of a message received from the socket: the action under key a, a numeric type, a status
 * string and a data payload. The payload is kept as a raw JsonElement so it can later be parsed
 * into a model chosen by the action.
 */
package com.pellatro.socket.model.socket;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class ServerMessage implements Serializable {
    @SerializedName("a")
    private SocketAction action;
    @SerializedName("type")
    private Integer type;
    @SerializedName("data")
    private JsonElement data;
    @SerializedName("status")
    private String status;

    @Nullable
    public SocketAction getAction() {
        return action;
    }

    public JsonElement getDataAsJsonElement() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }
}
