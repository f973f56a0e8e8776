package com.pellatro.util;

public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * True for a non-empty string of digits, optionally signed, e.g. "42" or "-7"; false for
     * null, "" and anything else.
     */
    public static boolean isNumeric(String value) {
        return value != null && value.matches("[-+]?\\d+");
    }
}
