package com.pellatro.model.history;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * One chat in the chat history list. hidden is kept on the device; the server bans a chat with banned.
 */
public class HistoryItem implements Cloneable {
    @SerializedName("id")
    @JsonProperty("id")
    private int id;
    @SerializedName("user_id")
    @JsonProperty("user_id")
    private long userId;
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    @SerializedName("banned")
    @JsonProperty("banned")
    private boolean banned;
    @SerializedName("is_hidden")
    @JsonProperty("is_hidden")
    private boolean hidden;
    @SerializedName("is_hidden_on_server")
    @JsonProperty("is_hidden_on_server")
    private boolean hiddenOnServer;

    public HistoryItem() {
    }

    public int getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public boolean isBanned() {
        return banned;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHiddenOnServer() {
        return hiddenOnServer;
    }

    public void setHiddenOnServer(boolean hiddenOnServer) {
        this.hiddenOnServer = hiddenOnServer;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
