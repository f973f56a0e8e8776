package com.pellatro.socket.common;

import java.util.Set;

/**
 * Base class for managers that dispatch socket events to a listener.
 */
public abstract class EventsManager {

    private EventsListener listener;


    /**
     * Returns the event actions this manager listens to.
     *
     * @return set of action strings, unique per action
     */
    public abstract Set<String> getActions();

    public EventsListener getListener() {
        return listener;
    }

    /**
     * Sets listener
     *
     * @param value listener that receives the events
     */
    public void setListener(EventsListener value) {
        listener = value;
    }

    /**
     * Both checks must pass. An event whose action is outside getActions() is dropped silently,
     * and so is any event that arrives while no listener is set.
     */
    protected boolean acceptEvent(String action) {
        return getActions().contains(action) && getListener() != null;
    }

    /**
     * event must be non-null.
     */
    public void processEvent(SocketEvent event) {
        if (acceptEvent(event.action)) {
            process(event);
        }

    }
    /**
     * Handles an incoming event whose action is in the {@link #getActions()} set.
     *
     * @param event incoming socket event
     */
    protected abstract void process(SocketEvent event);

}
