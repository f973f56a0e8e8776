/*
 * Room database at schema version 1, holding only the entries table.
 */
package com.zensavik.logging.db.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [LogEntry::class], version = 1)
abstract class LogsDatabase : RoomDatabase() {
    abstract fun logsDao(): LogEntriesDao
}
