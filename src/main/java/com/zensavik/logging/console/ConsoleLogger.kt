/*
 * Writes log events to Android Logcat and maps each LogLevel to a Logcat priority. The tag is
 * LOG_PREFIX plus the category, so category Api becomes tag Log.Api.
 */
package com.zensavik.logging.console

import android.util.Log
import com.zensavik.logging.LogLevel
import com.zensavik.logging.Logger

class ConsoleLogger : Logger {
    companion object {
        const val LOG_PREFIX = "Log."
    }

    override fun log(category: String, message: String, th: Throwable?, level: LogLevel) {
        if (th != null) {
            // The message is printed together with the throwable's stack trace
            when (level) {
                LogLevel.DEBUG -> Log.d(LOG_PREFIX + category, message, th)
                LogLevel.INFO -> Log.i(LOG_PREFIX + category, message, th)
                LogLevel.WARNING -> Log.w(LOG_PREFIX + category, message, th)
                LogLevel.ERROR -> Log.e(LOG_PREFIX + category, message, th)
                // Log.println takes no throwable, so the stack trace from getStackTraceString is
                // appended to the message after a newline at ASSERT priority.
                LogLevel.CRITICAL -> Log.println(Log.ASSERT, LOG_PREFIX + category, message + '\n' + Log.getStackTraceString(th))
            }
        } else {
            // Without a throwable, every level goes through Log.println with the matching
            // priority, and CRITICAL maps to ASSERT.
            val logLevel = when (level) {
                LogLevel.DEBUG -> Log.DEBUG
                LogLevel.INFO -> Log.INFO
                LogLevel.WARNING -> Log.WARN
                LogLevel.ERROR -> Log.ERROR
                LogLevel.CRITICAL -> Log.ASSERT
            }
            Log.println(logLevel, LOG_PREFIX + category, message)
        }
    }
}
