/*
 * Reports connectivity from ConnectivityManager's active network, using the NetworkInfo API.
 */
package com.pellatro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True when the active network is connected or connecting.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // A missing connectivity service is treated as offline.
            return false;
        }
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network returns false. A connecting network counts as online, so a request
        // made right away may still fail.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
