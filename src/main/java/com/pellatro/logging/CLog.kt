package com.pellatro.logging

import com.zensavik.logging.JLog
import com.zensavik.logging.LogLevel
import com.zensavik.logging.ZLog
import com.google.gson.Gson
import com.pellatro.logging.builder.MessageLog
import com.pellatro.logging.builder.ObjectLog
import com.pellatro.logging.entries.LogEntry
import com.pellatro.logging.entries.ObjectEntry
import com.pellatro.logging.entries.StackTraceMessage

/**
 * Custom Logger.
 */
object CLog {

    /**
     * The gson instance
     */
    private val gson = Gson()

    /**
     * The debug message.
     * @param category the category of the message
     * @param message the String message
     */
    @JvmStatic
    fun d(category: String, message: String) = log(entry = MessageLog.entry(LogLevel.DEBUG, category, message))

    /**
     * The error message.
     * @param category the category of the message
     * @param message the String message
     */
    @JvmStatic
    fun e(category: String, message: String) = log(entry = MessageLog.entry(LogLevel.ERROR, category, message))

    /**
     * The info message.
     * @param category the category of the message
     * @param message the String message
     */
    @JvmStatic
    fun i(category: String, message: String) = log(entry = MessageLog.entry(LogLevel.INFO, category, message))

    /**
     * The warning message.
     * @param category the category of the message
     * @param message the String message
     */
    @JvmStatic
    fun w(category: String, message: String) = log(entry = MessageLog.entry(LogLevel.WARNING, category, message))

    /**
     * The specific LogEntry log function.
     * @param entry the LogEntry object
     */
    fun log(entry: LogEntry<*>) {
        val level = LogLevel.from(entry.aInfo.aLevel)

        if (entry.data is ObjectEntry) {
            val data = entry.data as ObjectEntry

            if (data.data is Filterable) {
                data.data = (data.data as Filterable).filter()
            }
        }

        ZLog.log(entry.aInfo.category, entry.data.toString(), null, level)
        JLog.log(entry.aInfo.category, gson.toJson(entry), null, level)
    }

    // ### Objects ###

    /**
     * The debug message with an object to parse into json.
     * @param category the category of the message
     * @param obj the object to log
     */
    @JvmStatic
    fun d(category: String, obj: Any) = log(entry = ObjectLog.entry(LogLevel.DEBUG, category, obj))

    /**
     * The info message with an object to parse into json.
     * @param category the category of the message
     * @param obj the object to log
     */
    @JvmStatic
    fun i(category: String, obj: Any) = log(entry = ObjectLog.entry(LogLevel.INFO, category, obj))

    /**
     * The warning message with an object to parse into json.
     * @param category the category of the message
     * @param obj the object to log
     */
    @JvmStatic
    fun w(category: String, obj: Any) = log(entry = ObjectLog.entry(LogLevel.WARNING, category, obj))

    // ### Errors ###

    /**
     * The error message with an object to parse into json.
     * @param category the category of the message
     * @param th the throwable object to log
     */
    @JvmStatic
    fun e(category: String, th: Throwable) = e(category, th, null)

    /**
     * The error message with an object to parse into json.
     * @param category the category of the message
     * @param th the throwable object to log
     * @param message the String message to log
     */
    @JvmStatic
    fun e(category: String, th: Throwable, message: String? = null) = log(LogLevel.ERROR, category, th, message)

    /**
     * The warning message.
     * @param category the category of the message
     * @param th the Throwable object
     * @param message the String message
     */
    @JvmStatic
    @JvmOverloads
    fun w(category: String, th: Throwable, message: String? = null) = log(LogLevel.WARNING, category, th, message)

    /**
     * The specific Throwable object log function.
     * @param level the LogLevel
     * @param category the category of the message
     * @param th the Thowable object
     * @param message the String message
     */
    fun log(level: LogLevel, category: String, th: Throwable, message: String?) {
        val entry = ObjectLog.entry(
            level,
            category,
            StackTraceMessage.of(th, message)
        )

        JLog.log(entry.aInfo.category, gson.toJson(entry), th, level)
        ZLog.log(entry.aInfo.category, if (message != null) message else th.message ?: "No message", th, level)
    }

}
