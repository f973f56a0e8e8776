package com.pellatro.socket.util;

import android.net.Uri;

/**
 * Builds the socket address the app connects to.
 */
public class SocketUriFormatter {

    /**
     * The socket URL with the user's auth token added as the "auth" query parameter, e.g.
     * wss://host/ws becomes wss://host/ws?auth=token.
     */
    public static String addAuthParam(String url, String token) {
        return Uri.parse(url).buildUpon().appendQueryParameter("auth", token).build().toString();
    }
}
