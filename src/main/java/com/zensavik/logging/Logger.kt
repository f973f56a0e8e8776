/*
 * Sink contract that the JLog and ZLog facades call once per log event.
 */
package com.zensavik.logging

/** Logging interface */
interface Logger {
    fun log(category: String,
            message: String,
            th: Throwable?,
            level: LogLevel)
}
