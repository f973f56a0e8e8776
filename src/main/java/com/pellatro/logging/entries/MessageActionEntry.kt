/*
 * Records a message being sent or received as an entry with short JSON keys. Each factory fills in
 * the action and a participant label, taking either an event object or an Intent. For an Intent
 * the type stays null and the data holds the result of print() rather than the Intent itself.
 * toString then renders one readable line with the data as JSON.
 */
package com.pellatro.logging.entries

import android.content.Intent
import com.google.gson.annotations.SerializedName
import com.pellatro.util.GsonProvider
import com.pellatro.util.ext.print

data class MessageActionEntry(
        @SerializedName("a") val action: String,
        @SerializedName("sub") val destination: String,
        @SerializedName("type") val eType: String?,
        @SerializedName("d") val fData: Any) {

  companion object {

    /**
     * The participant label is the simple class name plus the hash code in hex. For example, an
     * instance of Foo whose hashCode is 255 gives "Foo@ff".
     */
    @JvmStatic
    fun receive(subscriber: Any, event: Any) = MessageActionEntry(
        action = "RECEIVED",
        destination = "${subscriber.javaClass.simpleName}@${Integer.toHexString(subscriber.hashCode())}",
        eType = event.javaClass.simpleName,
        fData = event
    )

    @JvmStatic
    fun receiveBroadcast(sender: Any, intent: Intent) = MessageActionEntry(
        action = "RECEIVED",
        destination = "${sender.javaClass.simpleName}@${Integer.toHexString(sender.hashCode())}",
        eType = null,
        fData = intent.print()
    )

    @JvmStatic
    fun send(sender: Any, event: Any) = MessageActionEntry(
        action = "SENT",
        destination = "${sender.javaClass.simpleName}@${Integer.toHexString(sender.hashCode())}",
        eType = event.javaClass.simpleName,
        fData = event
    )

    @JvmStatic
    fun sendBroadcast(sender: Any, intent: Intent) = MessageActionEntry(
        action = "SENT",
        destination = "${sender.javaClass.simpleName}@${Integer.toHexString(sender.hashCode())}",
        eType = null,
        fData = intent.print()
    )
  }

  override fun toString(): String {
    // A null or empty type leaves a blank, so the line reads "SENT  in Foo@ff: ..." with two
    // spaces.
    return "$action ${if (!eType.isNullOrEmpty()) eType else ""} in $destination: ${GsonProvider.get().toJson(fData)}"
  }
}
