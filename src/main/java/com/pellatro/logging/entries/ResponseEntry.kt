/*
 * Describes the result of a request. It prints a "<--" line tagged OK or FAIL from the success
 * flag, with method, URL and time in parentheses, then the response body as JSON on the next line.
 */
package com.pellatro.logging.entries

import com.google.gson.annotations.SerializedName
import com.pellatro.util.GsonProvider

data class ResponseEntry(
        @SerializedName("method") val aMethod: String,
        @SerializedName("url") val bUrl: String,
        @SerializedName("success") val cSuccess: Boolean,
        @SerializedName("response") val eRequest: Any,
        @SerializedName("time") val time: Long) {

  override fun toString(): String {
    val b = StringBuilder()

    b.append("<-- [${if (cSuccess) "OK" else "FAIL"}] $aMethod $bUrl ($time) ")
        .append('\n')
        .append(GsonProvider.get().toJson(eRequest))

    return b.toString()
  }
}
