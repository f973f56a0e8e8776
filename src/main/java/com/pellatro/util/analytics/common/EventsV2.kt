package com.pellatro.util.analytics.common

import com.pellatro.socket.model.ChatType

/**
 * Builds the events sent through AnalyticsV2.
 */
object EventsV2 {

    @JvmStatic
    fun trackSignOut(): AnalyticsEvent = AnalyticsEvent("User Signed Out")

    /**
     * server names the socket backend, e.g. "php".
     */
    @JvmStatic
    fun trackSocketConnected(server: String): AnalyticsEvent =
        AnalyticsEvent("Socket Connected", mapOf("server" to server))

    /**
     * connectedSeconds is how long the connection lasted.
     */
    @JvmStatic
    fun trackSocketDisconnected(
        reason: String?,
        server: String,
        closedByServer: Boolean,
        connectedSeconds: Long,
        networkConnected: Boolean
    ): AnalyticsEvent =
        AnalyticsEvent(
            "Socket Disconnected", mapOf(
                "reason" to reason,
                "server" to server,
                "closed_by_server" to closedByServer,
                "connection_duration" to connectedSeconds,
                "network_connected" to networkConnected
            )
        )

    /**
     * A call or chat button tap: the screen it was on, where that screen was opened from, the
     * chat type, the fee shown and the advisor.
     */
    @JvmStatic
    fun trackCallChatButton(
        screen: String,
        source: String?,
        type: ChatType?,
        fee: Float,
        expertId: Long?
    ): AnalyticsEvent =
        AnalyticsEvent(
            if (type == ChatType.AUDIO) "Call Initiated" else "Chat Initiated", mapOf(
                "screen" to screen,
                "source" to source,
                "type" to type?.text(),
                "price" to fee,
                "product_id" to expertId
            )
        )
}
