package com.pellatro.model;

/**
 * The kind of a notification; text() is the type value the server sends.
 */
public enum PushType {
    ROOM("room"),
    EXPERT("expert"),
    LINK("link"),
    CATEGORY("category"),
    HOROSCOPE("horoscope"),
    COUPON("coupon"),
    ADD_BALANCE("add_balance"),
    PRIVATE_MESSAGE("private_message"),
    DEFAULT("default");

    private final String text;

    PushType(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }

    /**
     * The constant whose text equals the given one, or null when none does.
     */
    public static PushType getByText(String text) {
        for (PushType value : values()) {
            if (value.text.equals(text)) {
                return value;
            }
        }
        return null;
    }
}
