package com.pellatro.logging

import android.app.Application
import com.zensavik.logging.JLog
import com.zensavik.logging.Logger
import com.zensavik.logging.ZLog
import com.zensavik.logging.db.DbLogger
import com.zensavik.logging.db.DbLoggerConfig
import com.zensavik.logging.firebase.FirebaseLogger
import com.pellatro.domain.state.StateHolder
import com.pellatro.logging.entries.GeneralInfo

/**
 * The Log Manager of the application.
 */
object LogManager {

    /**
     * The instance db config.
     * Initialized in [init].
     */
    lateinit var config: DbLoggerConfig

    /**
     * The instance of the builder.
     */
    private lateinit var builder: LogEntryBuilder

    /**
     * The method that initialize the [JLog] and [ZLog].
     * @param application the application
     * @param stateHolder the holder of the application state
     */
    @JvmStatic
    fun init(application: Application, stateHolder: StateHolder) {
        config = DbLoggerConfig(DB_NAME)
        builder = LogEntryBuilder(application, stateHolder)

        ZLog.init(
            mutableListOf<Logger>(
                FirebaseLogger()
            )
        )
        JLog.init(
            listOf(
                DbLogger(config, application)
            )
        )
    }

    /**
     * The general device and application info for a log entry.
     */
    @JvmStatic
    fun getInfo(): GeneralInfo = builder.get()

    /**
     * The formatted current time for a log entry.
     */
    @JvmStatic
    fun getTime() = builder.getTime()

    /**
     * The database name to store logs.
     */
    const val DB_NAME = "logs-db"
}
