package com.pellatro.util.events;

/**
 * EventBus: a call has ended.
 */
public class CallFinishedEvent {
}
