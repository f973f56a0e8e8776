/*
 * A request body that names one chat by its int id, fixed at construction, plus the inherited auth
 * and secret.
 */
package com.pellatro.model.history;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class HideChatRequest extends Secret {
    @SerializedName("chat_id")
    @JsonProperty("chat_id")
    private int chatId;

    public HideChatRequest(int chatId) {
        this.chatId = chatId;
    }

    public int getChatId() {
        return chatId;
    }
}
