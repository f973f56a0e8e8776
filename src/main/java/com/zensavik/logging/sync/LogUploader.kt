package com.zensavik.logging.sync

import com.zensavik.logging.db.room.LogEntry

/**
 * Uploads [LogEntry] to remote server.
 * Return true if logs were uploaded, false otherwise
 */
internal interface LogUploader {
    /**
     * Only called with a non-empty list; false leaves every entry unsent.
     */
    suspend fun upload(entries: List<LogEntry>): Boolean
}
