/*
 * A chat list entry that Gson or Jackson fill from JSON and that Realm stores on the device, keyed
 * by id. Only the two hidden flags have setters, so everything else stays as parsed. clone makes
 * the inherited Object.clone public.
 */
package com.pellatro.model.history;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One chat in the chat history list. hidden is kept on the device; the server bans a chat with banned.
 */
public class HistoryItem extends RealmObject implements Cloneable {
    /**
     * This is the Realm primary key. A plain insert of a second item with the same id fails, while
     * copyToRealmOrUpdate replaces the stored row with that id.
     */
    @PrimaryKey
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
    /**
     * There are two separate flags, and each setter changes only its own. A chat can therefore be
     * hidden locally while the server-side flag says otherwise.
     */
    @SerializedName("is_hidden")
    @JsonProperty("is_hidden")
    private boolean isHidden;
    @SerializedName("is_hidden_on_server")
    @JsonProperty("is_hidden_on_server")
    private boolean hiddenOnServer;
    @SerializedName("status")
    @JsonProperty("status")
    private int status;
    /**
     * Defaults to 0 when the key is absent, because the field is a primitive.
     */
    @SerializedName("unread_count")
    @JsonProperty("unread_count")
    private int unreadCount;
    @SerializedName("date_last_update")
    @JsonProperty("date_last_update")
    private long dateLastUpdate;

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
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        this.isHidden = hidden;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isHiddenOnServer() {
        return hiddenOnServer;
    }

    public void setHiddenOnServer(boolean hiddenOnServer) {
        this.hiddenOnServer = hiddenOnServer;
    }

    /**
     * Object.clone makes a shallow copy of the fields. Implementing Cloneable is what keeps that
     * call from throwing CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
