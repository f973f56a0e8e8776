/*
 * Wraps a text reply whose success is true only for exactly "ok".
 */
package com.zensavik.logging.sync.loggly

data class LogglyResponse(
    val response: String
) {

    val success: Boolean
        get() = response == "ok"
}
