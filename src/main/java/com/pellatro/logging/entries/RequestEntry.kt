/*
 * Describes an outgoing request. toString prints a "-->" line with method and URL, then one "key:
 * value" line per header, then the request body as JSON.
 */
package com.pellatro.logging.entries

import com.google.gson.annotations.SerializedName
import com.pellatro.util.GsonProvider

data class RequestEntry(
        @SerializedName("method") val aMethod: String,
        @SerializedName("url") val bUrl: String,
        @SerializedName("headers") val dHeaders: HashMap<String, String>,
        @SerializedName("request") val eRequest: Any) {

  override fun toString(): String {
    val b = StringBuilder()

    b.append("--> $aMethod $bUrl")
        .append('\n')

    dHeaders.forEach {
      b.append("${it.key}: ${it.value}")
          .append('\n')
    }

    // With an empty header map, the body JSON follows the request line directly.
    b.append(GsonProvider.get().toJson(eRequest))

    return b.toString()
  }
}
