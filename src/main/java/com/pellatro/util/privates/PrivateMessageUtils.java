package com.pellatro.util.privates;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pellatro.R;
import com.pellatro.socket.model.PrivateMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Auto-reply templates hold time placeholders in braces, e.g. "I am back at {time}" or
 * "Away from {time_from} to {time_to}". Each template keeps a map placeholder → time ("HH:mm"),
 * the unset label (R.string.util_private_time_unset) until a time is picked.
 */
public final class PrivateMessageUtils {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{[A-Za-z_]+\\}");

    private PrivateMessageUtils() {
    }

    /**
     * The placeholders of text, in the order they appear, each with the unset label.
     */
    public static HashMap<String, String> setupPlaceholdersMap(String text, Context context) {
        HashMap<String, String> map = new LinkedHashMap<>();
        if (text == null) {
            return map;
        }
        String unset = context.getString(R.string.util_private_time_unset);
        Matcher matcher = PLACEHOLDER.matcher(text);
        while (matcher.find()) {
            map.put(matcher.group(), unset);
        }
        return map;
    }

    /**
     * text with each placeholder replaced by its value.
     */
    public static String replaceDates(HashMap<String, String> timeMap, String text) {
        if (timeMap == null || text == null) {
            return text;
        }
        String result = text;
        for (Map.Entry<String, String> entry : timeMap.entrySet()) {
            result = result.replace(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        return result;
    }

    /**
     * True when time holds a digit, i.e. a time was picked.
     */
    public static boolean containsDigit(String time) {
        if (time == null) {
            return false;
        }
        for (int i = 0; i < time.length(); i++) {
            if (Character.isDigit(time.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean areAllValuesSet(HashMap<String, String> timeMap, Context context) {
        String unset = context.getString(R.string.util_private_time_unset);
        for (String value : timeMap.values()) {
            if (value == null || value.equals(unset) || !containsDigit(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A template can be saved when every time is picked and each "from" time lies before the
     * "to" time. A template without times is valid.
     */
    public static boolean isValidMessage(HashMap<String, String> timeMap) {
        if (timeMap == null) {
            return true;
        }
        for (String value : timeMap.values()) {
            if (!containsDigit(value)) {
                return false;
            }
        }
        String from = find(timeMap, "from");
        String to = find(timeMap, "to");
        return from == null || to == null || from.compareTo(to) < 0;
    }

    /**
     * Whether time may be put at placeholder: a "from" time must lie before the template's
     * picked "to" time, and a "to" time after its picked "from" time.
     */
    public static boolean validateTimeRange(Context context, HashMap<String, String> timeMap,
                                            String placeholder, String time) {
        if (timeMap == null || placeholder == null || time == null) {
            return false;
        }
        if (placeholder.contains("from")) {
            String to = find(timeMap, "to");
            return to == null || !containsDigit(to) || time.compareTo(to) < 0;
        }
        if (placeholder.contains("to")) {
            String from = find(timeMap, "from");
            return from == null || !containsDigit(from) || time.compareTo(from) > 0;
        }
        return true;
    }

    /**
     * text with its times clickable (onTimeClicked). With selectable, the rest of the text selects
     * the template (onSelectClicked); the times of a template are clickable only while it is
     * selected or no template is.
     *
     * @param text the template text, with placeholders or with the times already put in
     */
    public static CharSequence addClickablePart(String text, final PrivateMessage message, final int position,
                                                final OnPrivateMessageItemClickListener listener,
                                                boolean selectable, boolean noneSelected) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (selectable) {
            spannable.setSpan(new PlainClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onSelectClicked(message, position);
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        HashMap<String, String> timeMap = message.getTimeMap();
        if (timeMap == null || (selectable && !message.isSelected() && !noneSelected)) {
            return spannable;
        }
        List<int[]> taken = new ArrayList<>();
        for (final Map.Entry<String, String> entry : timeMap.entrySet()) {
            int[] range = locate(text, entry.getKey(), taken);
            if (range == null && !TextUtils.isEmpty(entry.getValue())) {
                range = locate(text, entry.getValue(), taken);
            }
            if (range == null) {
                continue;
            }
            taken.add(range);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onTimeClicked(entry.getValue(), position, entry.getKey());
                }
            }, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** The first occurrence of part in text that overlaps none of the taken ranges. */
    private static int[] locate(String text, String part, List<int[]> taken) {
        int from = 0;
        while (true) {
            int start = text.indexOf(part, from);
            if (start < 0) {
                return null;
            }
            int end = start + part.length();
            boolean free = true;
            for (int[] range : taken) {
                if (start < range[1] && end > range[0]) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return new int[]{start, end};
            }
            from = start + 1;
        }
    }

    private static String find(HashMap<String, String> timeMap, String kind) {
        for (Map.Entry<String, String> entry : timeMap.entrySet()) {
            if (entry.getKey().contains(kind)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** A clickable span drawn as plain text. */
    private abstract static class PlainClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull android.text.TextPaint ds) {
            // keeps the text's own look
        }
    }
}
