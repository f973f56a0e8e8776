package com.pellatro.util.ext

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler for doWithDelay and doWithInterval, shared through one stateless instance.
 */
internal class ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = logError(it)

    companion object {
        @JvmField
        val instance = ErrorLogConsumer()
    }

    fun logError(it: Throwable) {
        // The message is written to standard error.
        System.err.println("ERROR: ${it.message}")
    }
}
