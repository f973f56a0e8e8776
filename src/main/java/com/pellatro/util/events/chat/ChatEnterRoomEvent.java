package com.pellatro.util.events.chat;

import android.content.Intent;

/**
 * EventBus: the socket entered a chat room while the chat screen is open.
 */
public class ChatEnterRoomEvent {

    /** The chat screen intent for the room. */
    public final Intent intent;

    public ChatEnterRoomEvent(Intent intent) {
        this.intent = intent;
    }
}
