/*
 * Keeps an action type plus the opponent and customData parts as raw Gson trees and leaves their
 * parsing to the caller, which can choose a model by getType.
 */
package com.pellatro.socket.model.socket;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FuncActionsEntity implements Serializable {
    @SerializedName("type")
    private int type;
    @SerializedName("opponent")
    private JsonObject opponent;
    @SerializedName("customData")
    private JsonElement customData;

    public JsonElement getData() {
        return customData;
    }

    public JsonObject getOpponent() {
        return opponent;
    }

    public int getType() {
        return type;
    }
}
