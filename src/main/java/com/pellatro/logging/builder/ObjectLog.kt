/*
 * Builds a log entry like MessageLog.entry but with any object as payload; SocketLogger uses it
 * for socket messages.
 */
package com.pellatro.logging.builder

import com.zensavik.logging.LogLevel
import com.pellatro.logging.LogManager
import com.pellatro.logging.entries.LogEntry
import com.pellatro.logging.entries.LogEntryInfo

internal object ObjectLog {
    @JvmStatic
    fun entry(level: LogLevel, category: String, obj: Any): LogEntry<Any> {
        val aInfo = LogEntryInfo(level.strName, category)
        return LogEntry(aInfo, obj, LogManager.getInfo(), LogManager.getTime())
    }
}
