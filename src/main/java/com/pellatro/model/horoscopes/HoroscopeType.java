package com.pellatro.model.horoscopes;

/**
 * The period a horoscope covers; text() is the date type a notification carries.
 */
public enum HoroscopeType {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year");

    private final String text;

    HoroscopeType(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }

    /**
     * The constant whose text equals the given one, or null when none does.
     */
    public static HoroscopeType getByText(String text) {
        for (HoroscopeType value : values()) {
            if (value.text.equals(text)) {
                return value;
            }
        }
        return null;
    }
}
