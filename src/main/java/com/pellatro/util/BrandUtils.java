package com.pellatro.util;

import android.content.Context;

import com.pellatro.R;

/**
 * The backend addresses. They are settings (res/values/config.xml), not fixed hosts.
 */
public final class BrandUtils {

    private BrandUtils() {
    }

    /**
     * The websocket address, without the auth parameter.
     */
    public static String getSocketUrl(Context context) {
        return context.getString(R.string.socket_url);
    }

    /**
     * The REST base URL, ending in "/"; relative paths such as product images are appended to it.
     */
    public static String getHost(Context context) {
        return context.getString(R.string.api_base_url);
    }
}
