/*
 * Room queries on the entries table: fetch unsent rows at or above a level, read the highest
 * number, and insert or update rows.
 */
package com.zensavik.logging.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LogEntriesDao {

    @Query("SELECT * FROM `entries` WHERE `send` = 0 AND `level` >= :level")
    fun getUnsent(level: Int): List<LogEntry>

    @Query("SELECT MAX(`number`) FROM `entries`")
    fun getLatest(): Int

    @Insert
    suspend fun insert(entry: LogEntry)

    @Update
    suspend fun update(entry: LogEntry)

    @Update
    suspend fun update(entries: List<LogEntry>)
}
