package com.pellatro.util.events.chat;

import com.pellatro.model.history.HistoryMessage;

import java.util.List;

/**
 * EventBus: a chat history was stored; carries its messages.
 */
public class ChatHistorySavedEvent {

    public final List<HistoryMessage> messages;

    public ChatHistorySavedEvent(List<HistoryMessage> messages) {
        this.messages = messages;
    }
}
