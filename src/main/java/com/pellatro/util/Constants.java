/*
 * Holds a shared date format, built once with the device's default locale when the class loads.
 */
package com.pellatro.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Constants {

    /** e.g. "Mar 5, 14:07" */
    public static final SimpleDateFormat DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME =
            new SimpleDateFormat("MMM d, HH:mm", Locale.getDefault());

    private Constants() {
    }
}
