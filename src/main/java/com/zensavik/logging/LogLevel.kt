/*
 * Ranks severity from DEBUG (1) to CRITICAL (5), each with a lowercase name, and maps either
 * representation back to its entry.
 */
package com.zensavik.logging

enum class LogLevel(val strName: String, val value: Byte) {
    DEBUG("debug", 1),
    INFO("info", 2),
    WARNING("warning", 3),
    ERROR("error", 4),
    CRITICAL("critical", 5);

    companion object {
        /**
         * Unmatched input throws instead of returning null: from(3) gives WARNING, while from(0)
         * throws.
         */
        fun from(value: Byte) = entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("No such LogLevel int value (value=$value)")

        fun from(strName: String) = entries.firstOrNull { it.strName == strName }
            ?: throw IllegalArgumentException("No such LogLevel string value (value=$strName)")
    }
}
