package com.pellatro.util.events;

/**
 * EventBus: the profile was saved with changes.
 */
public class ProfileEditedEvent {
}
