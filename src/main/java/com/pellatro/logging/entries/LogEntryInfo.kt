/*
 * Level name and category header, serialized as "level" and "cat".
 */
package com.pellatro.logging.entries

import com.google.gson.annotations.SerializedName

data class LogEntryInfo(
    @SerializedName("level") val aLevel: String,
    @SerializedName("cat") val category: String
)
