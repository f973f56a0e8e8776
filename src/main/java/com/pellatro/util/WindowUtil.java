package com.pellatro.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class WindowUtil {

    private WindowUtil() {
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height of the soft navigation bar in portrait: the real screen height less the usable
     * one; 0 without such a bar.
     */
    @SuppressWarnings("deprecation")
    public static int getSoftButtonsBarSizePort(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }
}
