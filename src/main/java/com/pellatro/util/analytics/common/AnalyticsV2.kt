package com.pellatro.util.analytics.common

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import com.pellatro.util.SharedPreferenceHelper
import com.pellatro.util.analytics.SegmentUtil
import com.pellatro.util.analytics.common.trackers.SegmentTracker

/**
 * The injected analytics entry point (one per app, from SingletonModule): hands each event to
 * its trackers, with the user's super properties (SuperPropertiesHelper.properties, read at
 * each event) added to its own params; a param of the event wins over a super property of the
 * same name. It builds the Segment client that SegmentTracker posts to, for this build's brand.
 */
class AnalyticsV2 @JvmOverloads constructor(
    private val application: Application,
    private val superProperties: () -> List<EventProperty> = { emptyList() },
    private val trackers: List<AbstractTracker<AnalyticsEvent>> = listOf(SegmentTracker())
) {

    init {
        buildSegmentClient()
    }

    /**
     * SegmentUtil keeps one client a brand, built here at the start on the main thread (Segment's
     * builder observes the process lifecycle, which only the main thread may do) when the app holds
     * the INTERNET permission (granted at install; Segment refuses to build a client without it).
     */
    private fun buildSegmentClient() {
        if (application.checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            SegmentUtil.initializeClient(application, SharedPreferenceHelper.getBrandId(application))
        }
    }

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
