package com.pellatro.util;

import android.text.TextUtils;

public final class StringsUtil {

    private StringsUtil() {
    }

    /**
     * The first candidate that is not empty; the last candidate when all are empty.
     */
    public static String getFirstNotEmptyStringOrLast(String[] candidates) {
        for (String candidate : candidates) {
            if (!TextUtils.isEmpty(candidate)) {
                return candidate;
            }
        }
        return candidates.length > 0 ? candidates[candidates.length - 1] : null;
    }
}
