package com.pellatro.util.events.chat;

import com.pellatro.socket.model.ChatType;

/**
 * EventBus: the call-back button of a missed call was tapped.
 */
public class ChatMissedClickEvent {

    public final ChatType chatType;

    public ChatMissedClickEvent(ChatType chatType) {
        this.chatType = chatType;
    }
}
