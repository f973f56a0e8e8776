package com.pellatro.util.analytics.common

import android.app.Application
import com.pellatro.util.analytics.common.trackers.SegmentTracker

/**
 * The injected analytics entry point (one per app, from SingletonModule): hands each event to
 * its trackers, with the user's super properties (SuperPropertiesHelper.properties, read at
 * each event) added to its own params; a param of the event wins over a super property of the
 * same name.
 */
class AnalyticsV2 @JvmOverloads constructor(
    application: Application,
    private val superProperties: () -> List<EventProperty> = { emptyList() },
    private val trackers: List<AbstractTracker<AnalyticsEvent>> = listOf(SegmentTracker())
) {

    fun trackEvent(event: AnalyticsEvent) {
        val properties = superProperties()
        val withSuperProperties = if (properties.isEmpty()) event else {
            val params = LinkedHashMap<String, Any?>()
            properties.forEach { property -> property.name?.let { params[it] = property.value } }
            event.params?.let { params.putAll(it) }
            event.copy(params = params)
        }
        trackers.forEach { it.trackEvent(withSuperProperties) }
    }
}
