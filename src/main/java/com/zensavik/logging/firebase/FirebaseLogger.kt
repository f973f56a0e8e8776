/*
 * Sends each log line to Crashlytics as a breadcrumb prefixed with the level's first character and
 * the category, and records any attached throwable as a non-fatal exception.
 */
package com.zensavik.logging.firebase

import com.zensavik.logging.LogLevel
import com.zensavik.logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Logger, that logs to Crashlytics
 */
class FirebaseLogger : Logger {

    /**
     * Needs a non-empty strName, since substring(0,1) throws on an empty string.
     */
    private fun levelInitial(level: LogLevel) =
        level.strName.substring(0,1)

    override fun log(category: String, message: String, th: Throwable?, level: LogLevel) {
        FirebaseCrashlytics.getInstance().log("${levelInitial(level)}/$category: $message")

        th?.let {
            FirebaseCrashlytics.getInstance().recordException(th)
        }
    }
}
