package com.pellatro.util.events;

import java.util.HashMap;

/**
 * EventBus: the main screen asks to start a chat or call with an advisor.
 */
public class StartChatFromMainEvent {

    /** The advisor. */
    public final long id;
    /** "intent_start_chat" for a chat, anything else for a call. */
    public final String type;
    /** The parameters of the link that asked for it. */
    public final HashMap<String, Object> mapParams;

    public StartChatFromMainEvent(long id, String type, HashMap<String, Object> mapParams) {
        this.id = id;
        this.type = type;
        this.mapParams = mapParams;
    }
}
