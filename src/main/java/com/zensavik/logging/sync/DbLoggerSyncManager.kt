/*
 * Schedules a one-off background job that uploads unsent database log records. startSync packs the
 * database name, the level name, the token and an optional manifest-supplied URL into job extras
 * and hands a JobInfo for DbLoggerSyncService to the system JobScheduler. The service reads back
 * the same extra keys, so both sides must agree on them.
 */
package com.zensavik.logging.sync

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.os.persistableBundleOf
import com.zensavik.logging.ZLog
import com.zensavik.logging.db.DbLoggerConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages [LogEntry] sync procedure via [DbLoggerSyncService]
 */
@Singleton
class DbLoggerSyncManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    init {
        ZLog.i(
            TAG,
            "${DbLoggerSyncManager::class.java.simpleName} initialized"
        )
    }

    /**
     * Sends request to sync all unsent records that
     * has >= [DbLoggerConfig.level]
     * from database with [DbLoggerConfig.dbName] name with specified auth [token]
     */
    fun startSync(token: String, config: DbLoggerConfig) {

        // The token is masked in this message, so its value is never written to the log.
        ZLog.i(
            TAG,
            "${DbLoggerSyncManager::class.java.simpleName}.startSync(token=***)"
        )

        // The level travels as its name string, because the service rebuilds it with
        // LogLevel.from.
        val bundle = persistableBundleOf(
            DbLoggerSyncService.EXTRA_DB_NAME to config.dbName,
            DbLoggerSyncService.EXTRA_LEVEL to config.level.strName
        )
        // The app may name the upload address: meta-data "loggly-url" of the service in its manifest.
        val uploadUrl = context.packageManager
            .getServiceInfo(ComponentName(context, DbLoggerSyncService::class.java), PackageManager.GET_META_DATA)
            .metaData?.getString("loggly-url")
        // The token and URL go into a nested bundle, which LogUploaderFactory hands whole to the
        // uploader.
        bundle.putPersistableBundle(
            DbLoggerSyncService.EXTRA_CONFIG,
            persistableBundleOf(
                "loggly-token" to token,
                "loggly-url" to uploadUrl
            ))

        // With the fixed id 555, scheduling again replaces any pending job with that id, so
        // repeated calls keep only one sync queued; it waits at least one minute and needs any
        // network.
        val jobService = JobInfo.Builder(
            555,
            ComponentName(context, DbLoggerSyncService::class.java)
        )
            .setMinimumLatency(TimeUnit.MINUTES.toMillis(1))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setRequiresDeviceIdle(false)
            .setRequiresCharging(false)
            .setExtras(bundle)
            .build()

        val jobScheduler = context.getSystemService(JobScheduler::class.java)
        // schedule returns RESULT_SUCCESS or RESULT_FAILURE, and the result is only logged.
        val result = jobScheduler.schedule(jobService)
        ZLog.i(
            TAG,
            "${DbLoggerSyncManager::class.java.simpleName} schedule result=$result"
        )
    }

    companion object {
        private const val TAG = "Util"
    }
}
