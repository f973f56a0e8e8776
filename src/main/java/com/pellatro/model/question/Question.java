/*
 * Realm object with two JSON-mapped ids, chatId and userId. It declares no primary key and no
 * getters or setters.
 */
package com.pellatro.model.question;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A question a quiz chat asks.
 */
public class Question extends RealmObject {
    @SerializedName("chat_id")
    @JsonProperty("chat_id")
    private int chatId;
    @SerializedName("user_id")
    @JsonProperty("user_id")
    private long userId;

    public Question() {
    }
}
