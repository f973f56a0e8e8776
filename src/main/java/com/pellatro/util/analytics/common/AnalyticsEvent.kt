package com.pellatro.util.analytics.common

/**
 * One analytics event: its name and its properties (null when it has none).
 */
data class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any?>? = null
)
