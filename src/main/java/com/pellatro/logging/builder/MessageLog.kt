/*
 * Builds a string-payload log entry from the level name and category, adding LogManager's general
 * info and current time.
 */
package com.pellatro.logging.builder

import com.zensavik.logging.LogLevel
import com.pellatro.logging.LogManager
import com.pellatro.logging.entries.LogEntry
import com.pellatro.logging.entries.LogEntryInfo

internal object MessageLog {
    @JvmStatic
    fun entry(level: LogLevel, category: String, message: String): LogEntry<String> {
        val aInfo = LogEntryInfo(level.strName, category)
        return LogEntry(aInfo, message, LogManager.getInfo(), LogManager.getTime())
    }
}
