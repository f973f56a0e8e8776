package com.zensavik.logging.console

import android.util.Log
import com.zensavik.logging.LogLevel
import com.zensavik.logging.Logger

class ConsoleLogger : Logger {
    companion object {
        /**
         * Prepended to the category, so "Payments" becomes the tag "Log.Payments".
         */
        const val LOG_PREFIX = "Log."
    }

    override fun log(category: String, message: String, th: Throwable?, level: LogLevel) {
        if (th != null) {
            // Only the tag is built here; nothing is printed for throwables
            when (level) {
                LogLevel.DEBUG -> LOG_PREFIX + category
                LogLevel.INFO -> LOG_PREFIX + category
                LogLevel.WARNING -> LOG_PREFIX + category
                LogLevel.ERROR -> LOG_PREFIX + category
                LogLevel.CRITICAL -> LOG_PREFIX + category
            }
        } else {
            // No LogLevel maps to Log.VERBOSE. CRITICAL is printed at Log.ASSERT, the highest
            // Android priority.
            val logLevel = when (level) {
                LogLevel.DEBUG -> Log.DEBUG
                LogLevel.INFO -> Log.INFO
                LogLevel.WARNING -> Log.WARN
                LogLevel.ERROR -> Log.ERROR
                LogLevel.CRITICAL -> Log.ASSERT
            }
            // Ends up in logcat under the prefixed tag at the priority chosen above.
            Log.println(logLevel, LOG_PREFIX + category, message)
        }
    }
}
