package com.pellatro.ui.readings;

import com.pellatro.socket.model.Expert;

/**
 * An item of the advisors list: the advisor, and whether its video is to start again on the next
 * bind.
 */
public class ReadingsExpert {

    private final Expert expert;
    private boolean shouldRestartVideo;

    public ReadingsExpert(Expert expert) {
        this.expert = expert;
    }

    public Expert getExpert() {
        return expert;
    }

    public boolean isShouldRestartVideo() {
        return shouldRestartVideo;
    }

    public void setShouldRestartVideo(boolean shouldRestartVideo) {
        this.shouldRestartVideo = shouldRestartVideo;
    }
}
