/*
 * Pairs a type label with any object; toString prints the label, a colon, then the object as JSON.
 */
package com.pellatro.logging.entries

import com.google.gson.annotations.SerializedName
import com.pellatro.util.GsonProvider

data class ObjectEntry(
        @SerializedName("type") val aType: String,
        @SerializedName("d") var data: Any) {

  override fun toString(): String {
    return "$aType: ${GsonProvider.get().toJson(data)}"
  }
}
