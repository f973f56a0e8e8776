/*
 * Does the same fan-out as JLog but keeps its own logger list, so initialising one facade leaves
 * the other uninitialised. The e, w, i and d shortcuts only choose the level.
 */
package com.zensavik.logging

object ZLog {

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
     * Each init call replaces this list. An empty list drops every message, and logging before
     * init throws UninitializedPropertyAccessException.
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
