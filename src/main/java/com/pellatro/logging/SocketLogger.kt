/*
 * Logs socket traffic in both directions. Each message is wrapped in a debug-level object entry
 * tagged RECEIVED or SENT. Actions listed in debugActions, such as ping, go to ZLog debug output,
 * and all others go to CLog info. Incoming text is parsed from JSON first.
 */
package com.pellatro.logging

import com.zensavik.logging.LogLevel
import com.zensavik.logging.ZLog
import com.google.gson.Gson
import com.pellatro.logging.builder.ObjectLog
import com.pellatro.logging.entries.ObjectEntry
import com.pellatro.socket.model.socket.ServerMessage
import com.pellatro.socket.model.socket.SocketMessage
import com.pellatro.util.GsonProvider

object SocketLogger {

    private val gson: Gson = GsonProvider.get()

    // Actions that are logged only at debug level instead of through CLog
    private val debugActions = arrayOf(
        "ping",
        "pong",
        "entities",
        "sendUserHistory",
    )

    @JvmStatic
    fun receive(rawMessage: String) {
        try {
            val message = gson.fromJson(rawMessage, ServerMessage::class.java)
            val entry = ObjectLog.entry(LogLevel.DEBUG, "Socket", ObjectEntry("RECEIVED", message))
            // A null action never matches the list, so that message is logged through CLog.i.
            if (message.action?.text() in debugActions) {
                ZLog.d("Socket", entry.data.toString())
            } else {
                CLog.i("Socket", entry.data)
            }
        } catch (e: Exception) {
            // Malformed JSON makes Gson throw here, and the exception is logged rather than
            // rethrown to the socket caller.
            CLog.e("Socket", e)
        }
    }

    @JvmStatic
    fun send(message: SocketMessage) {
        val entry = ObjectLog.entry(LogLevel.DEBUG, "Socket", ObjectEntry("SENT", message))
        if (message.action in debugActions) {
            ZLog.d("Socket", entry.data.toString())
        } else {
            CLog.i("Socket", entry.data)
        }
    }

}
