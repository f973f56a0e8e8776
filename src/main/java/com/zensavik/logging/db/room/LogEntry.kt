/*
 * One row of the entries table, where the send column is false until a row is marked sent.
 */
package com.zensavik.logging.db.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "entries")
data class LogEntry(
    @PrimaryKey(autoGenerate = true) var id: Int,
    val number: Int,
    val category: String,
    val message: String,
    val time: String,
    val level: Byte,
    @ColumnInfo(name = "send") val isSend: Boolean = false,
)
