/*
 * Uploads stored log entries in one bulk request. The config bundle supplies the endpoint URL and
 * token, the messages are joined with CRLF, and the body is posted with the tag "Android". Any
 * failure while building or sending is logged and returned as false rather than thrown, so callers
 * only check the Boolean.
 */
package com.zensavik.logging.sync.loggly

import android.os.PersistableBundle
import com.zensavik.logging.ZLog
import com.zensavik.logging.db.room.LogEntry
import com.zensavik.logging.sync.LogUploader

class LogglyUploader(private val config: PersistableBundle) : LogUploader {

    companion object {

        const val EXTRA_TOKEN = "loggly-token"

        const val EXTRA_URL = "loggly-url"
    }

    /**
     * Throws if the config has no address (the app's "loggly-url"); the sync job catches this.
     */
    private val service = LogglyServiceProvider.get(
        config.getString(EXTRA_URL) ?: throw IllegalStateException("$this was initialized without url")
    )

    /**
     * The token is read on each upload, and a missing token throws inside upload's try, so it
     * yields false.
     */
    private fun getToken(): String {
        return config.getString(EXTRA_TOKEN)
            ?: throw IllegalStateException("$this was initialized without token")
    }

    override suspend fun upload(entries: List<LogEntry>): Boolean {
        return try {
            val body = StringBuilder()
            // Separators go only between entries, so messages a, b, c become "a\r\nb\r\nc". An
            // empty list produces an empty body that is still posted.
            entries.forEachIndexed { index, entry ->
                body.append(entry.message)
                if (index < entries.size - 1) {
                    body.append("\r\n")
                }
            }
            service.load(getToken(), "Android", body.toString())
            true
        } catch (e: Exception) {
            ZLog.w("Util", "${javaClass.simpleName}: Error uploading logs", e)
            false
        }
    }
}
