package com.pellatro.util.analytics

import android.app.Activity

/**
 * Screen views; they go to the analytics client of SegmentUtil.
 */
object GoogleAnalyticsUtil {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun sendScreen(activity: Activity?, screenName: String) {
        SegmentUtil.trackScreen(screenName)
    }
}
