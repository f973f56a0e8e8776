package com.pellatro.util.analytics.features.socket

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pellatro.socket.listeners.CoreAnalyticsEventsListener
import com.pellatro.util.GsonProvider
import com.pellatro.util.analytics.common.AnalyticsEvent
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.analytics.common.SuperPropertiesHelper

/**
 * Analytics events that the backend sends over the socket (action "analytics"): the message's
 * data holds the event name ("event") and its properties ("properties"). The super properties
 * are reloaded first, as the event may follow a change of them, then the event is tracked.
 */
class SocketAnalyticsEventsHelper(
    private val analytics: AnalyticsV2,
    private val superPropertiesHelper: SuperPropertiesHelper
) : CoreAnalyticsEventsListener {

    override fun onAnalytics(message: String?) {
        val event = message?.let { parse(it) } ?: return
        superPropertiesHelper.loadSuperPropertiesFromBackend {
            analytics.trackEvent(event)
        }
    }

    private fun parse(message: String): AnalyticsEvent? = try {
        val data = JsonParser.parseString(message).asJsonObject.getAsJsonObject("data")
        val name = data?.get("event")?.takeIf { it.isJsonPrimitive }?.asString
        name?.let {
            val properties = data.getAsJsonObject("properties") ?: JsonObject()
            @Suppress("UNCHECKED_CAST")
            val params = GsonProvider.get().fromJson(properties, Map::class.java) as Map<String, Any?>
            AnalyticsEvent(it, params)
        }
    } catch (e: Exception) {
        null
    }
}
