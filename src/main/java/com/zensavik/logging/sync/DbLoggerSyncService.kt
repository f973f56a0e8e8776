/*
 * Runs the scheduled sync. onStartJob launches runSync on an IO coroutine and returns true, so the
 * job stays active until jobFinished is called. runSync reads the database name, level and upload
 * config from the extras and opens the Room database. It loads unsent entries for that level,
 * uploads them, and marks them sent only after the upload succeeds. Every exit calls jobFinished
 * and asks for a reschedule on upload failure or error; the database is closed in finally, and
 * onDestroy cancels the scope's job, stopping any sync still running.
 */
package com.zensavik.logging.sync

import android.app.job.JobParameters
import android.app.job.JobService
import androidx.room.Room
import com.zensavik.logging.LogLevel
import com.zensavik.logging.ZLog
import com.zensavik.logging.db.room.LogsDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * This JobService is responsible for sending un-synced log records to remote log storage
 */
internal class DbLoggerSyncService : JobService() {

    companion object {
        const val EXTRA_DB_NAME = "extra_db_name"
        const val EXTRA_LEVEL = "extra_log_level"
        const val EXTRA_CONFIG = "extra_config"
        private const val TAG = "Util"
    }

    /**
     * With a SupervisorJob, one failed child does not cancel the scope, and cancelling it in
     * onDestroy stops all children.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onStartJob(params: JobParameters?): Boolean {
        ZLog.i(
            TAG,
            "${DbLoggerSyncService::class.java.simpleName}.onStartJob()"
        )

        scope.launch {
            runSync(params)
        }

        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        ZLog.i(
            TAG,
            "${DbLoggerSyncService::class.java.simpleName}.onStopJob()"
        )
        // Returning false asks the system not to reschedule a job it stops, and the launched
        // coroutine is not cancelled here.
        return false
    }

    override fun onDestroy() {
        ZLog.i(
            TAG,
            "${DbLoggerSyncService::class.java.simpleName}.onDestroy()"
        )

        job.cancel()
        super.onDestroy()
    }

    private suspend fun runSync(params: JobParameters?) {

        var db: LogsDatabase? = null
        try {
            val dbName = params?.extras?.getString(EXTRA_DB_NAME)
            // A missing param, extra or db name ends in the catch below, which logs it and asks for a retry.
            if (params == null || params.extras == null || dbName == null)
                throw IllegalStateException(
                    "${DbLoggerSyncService::class.java.simpleName} was initialized without db name"
                )

            val levelStr = params.extras?.getString(EXTRA_LEVEL)
                ?: throw IllegalStateException(
                    "${DbLoggerSyncService::class.java.simpleName} was initialized without log level"
                )

            val config = params.extras?.getPersistableBundle(EXTRA_CONFIG)
                ?: throw IllegalStateException(
                    "${DbLoggerSyncService::class.java.simpleName} was initialized without config"
                )

            val uploader = LogUploaderFactory.get(config)
            val level = LogLevel.from(levelStr)
            db = Room
                .databaseBuilder(this, LogsDatabase::class.java, dbName)
                .build()
            val dao = db.logsDao()

            val entriesToUpload = dao.getUnsent(level.value.toInt())
            ZLog.i(
                TAG,
                "${DbLoggerSyncService::class.java.simpleName} entries to upload count=${entriesToUpload.size}"
            )

            // With nothing to send, the job ends without a reschedule.
            if (entriesToUpload.isEmpty()) {
                jobFinished(params, false)
                return
            }

            val uploadResult = uploader.upload(entriesToUpload)
            ZLog.i(
                TAG,
                "${DbLoggerSyncService::class.java.simpleName} entries upload result=$uploadResult"
            )

            // On failure the entries stay unsent for the next sync, and a reschedule is requested.
            if (!uploadResult) {
                jobFinished(params, true)
                return
            }

            // copy keeps every other field of the entry, so update works on the same records with
            // only isSend changed.
            val updatedEntries = entriesToUpload.map {
                it.copy(isSend = true)
            }

            dao.update(updatedEntries)
            jobFinished(params, false)
        } catch (e: Exception) {
            ZLog.w(
                TAG,
                "${DbLoggerSyncService::class.java.simpleName}: Error executing sync job",
                e
            )
            // params is null only when the extras check failed, and then there is no job to
            // finish.
            if (params != null) jobFinished(params, true)
        } finally {
            // db stays null if the failure came before Room built it, so only a database that was
            // opened gets closed.
            db?.close()
        }
    }
}
