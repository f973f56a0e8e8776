/*
 * Builds debug strings for intents and bundles, and reads float and long extras that treat -1 as
 * absent.
 */
package com.pellatro.util.ext

import android.content.Intent
import android.os.Bundle

fun Intent.print(): String {
    return "${this}[${this.extras?.print()}]"
}

fun Bundle.print(): String {
    val sb = StringBuilder()
    for (key in this.keySet()) {
        sb.append(key)
            .append(":")
            .append(this[key])
            .append("; ")
    }
    return sb.toString()
}

/**
 * A stored -1 cannot be told apart from a missing key, so both give null.
 */
fun Intent.getFloatOrNull(key: String): Float? {
    val value = this.getFloatExtra(key, -1f)
    if (value == -1f) return null
    return value
}

fun Intent.getLongOrNull(key: String): Long? {
    val value = this.getLongExtra(key, -1L)
    if (value == -1L) return null
    return value
}
