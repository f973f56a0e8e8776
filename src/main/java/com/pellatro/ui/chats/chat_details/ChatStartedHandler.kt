package com.pellatro.ui.chats.chat_details

import com.pellatro.util.analytics.common.AnalyticsEvent
import com.pellatro.util.analytics.common.AnalyticsV2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reports a paid chat that has started (the advisor entered the room) to analytics, once per room.
 */
@Singleton
class ChatStartedHandler @Inject constructor(private val analytics: AnalyticsV2) {

    private var lastRoomId = 0L

    fun onChatStarted(roomId: Long, advisorId: Long, source: String?) {
        if (roomId == lastRoomId) return
        lastRoomId = roomId
        analytics.trackEvent(
            AnalyticsEvent("Chat Started", mapOf("room_id" to roomId, "product_id" to advisorId, "source" to source))
        )
    }
}
