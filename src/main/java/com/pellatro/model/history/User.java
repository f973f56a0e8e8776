/*
 * Realm object keyed by id that owns a list of HistoryMessage entries. id has explicit JSON names
 * for both Gson and Jackson, and the message list is set through setMessages.
 */
package com.pellatro.model.history;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A chat partner whose message history is kept; also the profile-details result.
 */
public class User extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    @JsonProperty("id")
    private long id;
    private RealmList<HistoryMessage> messages;

    public User() {
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the list field itself. On a managed object, changes to it must happen inside a Realm
     * write transaction.
     */
    public RealmList<HistoryMessage> getMessages() {
        return messages;
    }

    public void setMessages(RealmList<HistoryMessage> messages) {
        this.messages = messages;
    }
}
