/*
 * Forwards each log call to every Logger in the list installed by init, in list order. The e, w, i
 * and d shortcuts only fix the level, and d relies on the DEBUG default of log.
 */
package com.zensavik.logging

object JLog {

    @JvmStatic
    fun e(category: String, message: String) = log(category, message, null, LogLevel.ERROR)

    @JvmStatic
    fun w(category: String, message: String) = log(category, message, null, LogLevel.WARNING)

    @JvmStatic
    fun e(category: String, message: String, th: Throwable) = log(category, message, th, LogLevel.ERROR)

    @JvmStatic
    fun w(category: String, message: String, th: Throwable) = log(category, message, th, LogLevel.WARNING)

    @JvmStatic
    fun d(category: String, message: String) = log(category, message, null)

    @JvmStatic
    fun i(category: String, message: String) = log(category, message, null, LogLevel.INFO)

    /**
     * Must be set through init before any logging call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loggers: List<Logger>

    @JvmStatic
    fun init(loggers: List<Logger>) {
        this.loggers = loggers
    }

    @JvmStatic
    fun log(category: String, message: String, th: Throwable?, level: LogLevel = LogLevel.DEBUG) {
        loggers.forEach {
            it.log(category, message, th, level)
        }
    }
}
