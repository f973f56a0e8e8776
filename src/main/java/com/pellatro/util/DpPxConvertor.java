package com.pellatro.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp to px, rounded to whole pixels.
 */
public final class DpPxConvertor {

    private DpPxConvertor() {
    }

    /**
     * Uses the system display metrics, so it needs no context.
     */
    public static int dpToPx(int dp) {
        return toPx(Resources.getSystem(), dp);
    }

    public static int dpToPx(Context context, int dp) {
        return toPx(context.getResources(), dp);
    }

    private static int toPx(Resources resources, int dp) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
