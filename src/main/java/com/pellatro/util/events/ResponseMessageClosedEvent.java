package com.pellatro.util.events;

/**
 * EventBus: the server message screen was closed.
 */
public class ResponseMessageClosedEvent {
}
