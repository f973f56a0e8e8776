package com.pellatro.util.events.chat;

/**
 * EventBus (sticky): the number of unread chats.
 */
public class ChatUnreadCountEvent {

    public final int count;

    public ChatUnreadCountEvent(int count) {
        this.count = count;
    }
}
