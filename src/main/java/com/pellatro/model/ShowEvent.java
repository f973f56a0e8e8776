package com.pellatro.model;

/**
 * The moment at which the server may answer with a popup.
 */
public enum ShowEvent {
    START_APP("start_app");

    private final String text;

    ShowEvent(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }

    /**
     * The constant whose text equals the given one, or null when none does.
     */
    public static ShowEvent getByText(String text) {
        for (ShowEvent value : values()) {
            if (value.text.equals(text)) {
                return value;
            }
        }
        return null;
    }
}
