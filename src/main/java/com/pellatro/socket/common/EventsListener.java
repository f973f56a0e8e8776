package com.pellatro.socket.common;

/**
 * Marker interface for listeners that receive socket events from an {@link EventsManager}.
 */

public interface EventsListener {
}
