/*
 * Holds the database name, the slot count before numbers wrap, and a level; parcelable.
 */
package com.zensavik.logging.db

import android.os.Parcelable
import com.zensavik.logging.LogLevel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DbLoggerConfig(
    val dbName: String,
    val maxEntries: Int = 10000,
    val level: LogLevel = LogLevel.INFO
) : Parcelable
