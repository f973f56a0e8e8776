package com.pellatro.util.events;

/**
 * EventBus: the approval message must be shown when the profile is saved.
 */
public class ShowPopupEvent {
}
