package com.pellatro.model;

/**
 * The kind of session event start-session reports; text() is the value sent.
 */
public enum StartSessionType {
    INSTALL("install"),
    START_SESSION("start_session"),
    END_SESSION("end_session");

    private final String text;

    StartSessionType(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }
}
