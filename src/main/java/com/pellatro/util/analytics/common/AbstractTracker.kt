package com.pellatro.util.analytics.common

/**
 * One analytics destination. An event is posted only if the tracker accepts it, in the form
 * transformEvent gives it.
 */
abstract class AbstractTracker<E> {

    abstract fun acceptEvent(event: AnalyticsEvent): Boolean

    abstract fun transformEvent(event: AnalyticsEvent): E

    abstract fun postEvent(transformedEvent: E)

    fun trackEvent(event: AnalyticsEvent) {
        if (acceptEvent(event)) {
            postEvent(transformEvent(event))
        }
    }
}
