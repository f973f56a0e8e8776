package com.pellatro.util;

import android.content.Context;

import com.pellatro.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * A formatter that reads and writes UTC, e.g. for durations ("mm:ss" of a length in ms).
     */
    public static SimpleDateFormat getSimpleDateFormatUTC(String pattern, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * A duration in seconds as whole minutes, started minutes counted, e.g. 61 gives "2 min".
     */
    public static String getMinutes(Context context, int seconds) {
        int minutes = (seconds + 59) / 60;
        return context.getString(R.string.util_minutes_short, minutes);
    }
}
