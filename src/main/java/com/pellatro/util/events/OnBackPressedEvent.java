package com.pellatro.util.events;

import com.pellatro.socket.model.Expert;

/**
 * EventBus (sticky): the user went back from an advisor's profile; carries the advisor if the profile had loaded.
 */
public class OnBackPressedEvent {

    private Expert expert;

    public Expert getExpert() {
        return expert;
    }

    public void setExpert(Expert expert) {
        this.expert = expert;
    }
}
