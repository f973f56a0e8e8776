package com.zensavik.logging.db

import android.content.Context
import androidx.room.Room
import com.zensavik.logging.LogLevel
import com.zensavik.logging.Logger
import com.zensavik.logging.db.room.LogEntry
import com.zensavik.logging.db.room.LogsDatabase
import com.zensavik.logging.utils.toFormat
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logger that saves data to database
 */
class DbLogger(
    private val config: DbLoggerConfig,
    context: Context,
) : Logger {

    private val timestampFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private val database = Room.databaseBuilder(
        context,
        LogsDatabase::class.java, config.dbName
    ).build()

    private val dao = database.logsDao()
    private var entryNumber: Int = 0

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Resumes the counter from the highest stored number so numbering continues after a restart.
     */
    init {
        scope.launch {
            entryNumber = dao.getLatest()
        }
    }

    private fun currentTimestamp(): String {
        val instant = Instant.now()
        return instant.toFormat(timestampFormat)
    }

    // Advances the running counter and maps it onto a slot within maxEntries
    @Synchronized
    private fun nextNumber(): Int {
        entryNumber++
        return if (entryNumber > config.maxEntries) {
            // E.g. maxEntries 10000 and counter 10001 give rest 1, so slot 1.
            val rest = entryNumber / config.maxEntries
            entryNumber - rest * config.maxEntries
        } else {
            entryNumber
        }
    }

    override fun log(
        category: String,
        message: String,
        error: Throwable?,
        level: LogLevel
    ) {
        scope.launch {
            try {
                // nextNumber() runs first, so the second argument sees the already advanced
                // counter.
                val entry = LogEntry(
                    nextNumber(),
                    entryNumber,
                    category, message,
                    currentTimestamp(),
                    level.value
                )
                // Past maxEntries the slot's row already exists, so it is overwritten by id.
                if (entryNumber > config.maxEntries) dao.update(entry)
                else dao.insert(entry)
            } catch (t: Exception) {
                // Undoes the advance when the write throws.
                entryNumber -= 1
            }
        }
    }

}
