package com.pellatro.util.events;

/**
 * EventBus: the balance was topped up to start a chat or call with an advisor.
 */
public class BalanceEvent {

    /** The action after the top-up: "intent_start_chat" for a chat, anything else for a call. */
    public final String message;
    /** The advisor to start it with. */
    public final long id;

    public BalanceEvent(String message, long id) {
        this.message = message;
        this.id = id;
    }
}
