/*
 * Sets up OneSignal with verbose logging, then initializes it with the context and app id, but
 * only when that id is non-empty.
 */
package com.pellatro.util.analytics

import android.content.Context
import com.onesignal.OneSignal

object OneSignalUtil {
    fun init(context: Context) {
        val appId = ""
        if (appId.isNotEmpty()) {
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
            OneSignal.initWithContext(context)
            OneSignal.setAppId(appId)
        }
    }
}
