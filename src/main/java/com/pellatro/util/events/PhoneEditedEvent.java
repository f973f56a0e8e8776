package com.pellatro.util.events;

/**
 * EventBus: the phone number was changed (country code and number).
 */
public class PhoneEditedEvent {

    public final int code;
    public final long number;

    public PhoneEditedEvent(int code, long number) {
        this.code = code;
        this.number = number;
    }
}
