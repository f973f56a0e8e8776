package com.pellatro.util;

import android.content.Context;

import com.pellatro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateTimeUtils {

    private static final String TIME_PATTERN = "HH:mm";

    private DateTimeUtils() {
    }

    /**
     * "HH:mm", e.g. 9 and 5 give "09:05".
     */
    public static String convertTimeToString(int hourOfDay, int minute) {
        return String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
    }

    /**
     * Today at the "HH:mm" time given; the current time if it cannot be read.
     */
    public static Calendar getDateFromString(String time) {
        Calendar calendar = Calendar.getInstance();
        if (time == null) {
            return calendar;
        }
        try {
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(new SimpleDateFormat(TIME_PATTERN, Locale.US).parse(time));
            calendar.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
        } catch (ParseException ignored) {
            // keeps the current time
        }
        return calendar;
    }

    /**
     * The time left until date (milliseconds) as "HH:mm:ss" then a space and the "left" text,
     * e.g. "05:12:33 left"; hours may pass 24. A past date gives "00:00:00".
     */
    public static String formatCouponExpireDate(Context context, long date) {
        long left = Math.max(0, date - System.currentTimeMillis());
        long hours = TimeUnit.MILLISECONDS.toHours(left);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        return time + " " + context.getString(R.string.util_coupon_time_left);
    }
}
