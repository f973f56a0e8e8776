package com.pellatro.util.ext

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler for doWithInterval, shared through one stateless instance.
 */
internal class ErrorLogConsumer2 : Consumer<Throwable> {
    override fun accept(it: Throwable) = logError(it)

    companion object {
        @JvmField
        val instance = ErrorLogConsumer2()
    }

    fun logError(it: Throwable) {
        // The message is written to standard error.
        System.err.println("ERROR: ${it.message}")
    }
}
