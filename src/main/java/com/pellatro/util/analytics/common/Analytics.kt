package com.pellatro.util.analytics.common

import android.content.Context
import com.pellatro.util.analytics.common.trackers.SegmentTracker

/**
 * The first analytics entry point: one shared instance that hands each event to its trackers.
 */
class Analytics private constructor() {

    private val trackers: List<AbstractTracker<AnalyticsEvent>> = listOf(SegmentTracker())

    fun trackEvent(event: AnalyticsEvent) {
        trackers.forEach { it.trackEvent(event) }
    }

    companion object {
        @Volatile
        private var instance: Analytics? = null

        @JvmStatic
        fun getInstance(): Analytics =
            instance ?: synchronized(this) { instance ?: Analytics().also { instance = it } }

        /**
         * The context is not needed by the trackers; the overload is kept for the callers that
         * pass one.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context?): Analytics = getInstance()
    }
}
