/*
 * Parses and formats Instants: a null or empty pattern falls back to ISO offset date-time, and the
 * zone is either UTC or the system default.
 */
package com.zensavik.logging.utils

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private fun patternOrIso(format: String?): DateTimeFormatter =
    if (format.isNullOrEmpty()) DateTimeFormatter.ISO_OFFSET_DATE_TIME else DateTimeFormatter.ofPattern(format)

private fun formatterFor(format: String? = null, utc: Boolean = true): DateTimeFormatter {
    val formatter = patternOrIso(format)
    return if (utc) formatter.withZone(ZoneOffset.UTC) else formatter.withZone(ZoneId.systemDefault())
}

/**
 * Parsing always applies UTC, so a pattern without an offset is read as UTC; text that does not
 * match throws.
 */
fun String.parseInstant(format: String? = null): Instant =
    formatterFor(format, true).parse(this, Instant::from)

fun Instant.toFormat(format: String, utc: Boolean = true): String =
    formatterFor(format, utc).format(this)

/**
 * Reads the text as UTC and prints it in the device's zone.
 */
fun String.toTimeFormat(printFormat: String, parseFormat: String? = null): String =
    parseInstant(parseFormat).toFormat(printFormat, utc = false)
