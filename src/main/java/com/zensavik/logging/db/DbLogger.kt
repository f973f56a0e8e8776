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

    // One write at a time, in the order of the calls: the counter read at start-up comes first,
    // and each entry reads the counter it advanced.
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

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
            // E.g. maxEntries 10000: counter 10001 gives slot 1, and 20000 slot 10000.
            (entryNumber - 1) % config.maxEntries + 1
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
