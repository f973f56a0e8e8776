/*
 * Generic log record that Gson writes with the header under "a" and the payload under "data".
 */
package com.pellatro.logging.entries

import com.google.gson.annotations.SerializedName

data class LogEntry<T>(
        @SerializedName("a") val aInfo: LogEntryInfo,
        @SerializedName("data") val data: T,
        @SerializedName("info") val info: GeneralInfo,
        @SerializedName("timestamp") val time: String
)
