package com.pellatro.model.horoscopes;

/**
 * The twelve signs; value() is the number stored in preferences and sent to the server.
 */
public enum ZodiacSign {
    ARIES(1),
    TAURUS(2),
    GEMINI(3),
    CANCER(4),
    LEO(5),
    VIRGO(6),
    LIBRA(7),
    SCORPIO(8),
    SAGITTARIUS(9),
    CAPRICORN(10),
    AQUARIUS(11),
    PISCES(12);

    private final int value;

    ZodiacSign(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The sign with the given number, or null when none has it.
     */
    public static ZodiacSign getByValue(int value) {
        for (ZodiacSign sign : values()) {
            if (sign.value == value) {
                return sign;
            }
        }
        return null;
    }
}
