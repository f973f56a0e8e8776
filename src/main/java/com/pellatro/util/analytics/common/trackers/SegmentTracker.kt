/*
 * Plugs Segment into the AbstractTracker hooks: it accepts only events whose names appear in
 * SegmentUtil.getEvents and posts them through SegmentUtil.trackEvent.
 */
package com.pellatro.util.analytics.common.trackers

import com.pellatro.util.analytics.SegmentUtil
import com.pellatro.util.analytics.common.AbstractTracker
import com.pellatro.util.analytics.common.AnalyticsEvent

/**
 * Implements the segment tracking
 */
class SegmentTracker : AbstractTracker<AnalyticsEvent>() {

    override fun acceptEvent(event: AnalyticsEvent): Boolean {
        return SegmentUtil.getEvents().contains(event.name)
    }

    /**
     * Identity transform, so Segment receives the event exactly as given.
     */
    override fun transformEvent(event: AnalyticsEvent): AnalyticsEvent {
        return event
    }

    override fun postEvent(transformedEvent: AnalyticsEvent) {
        SegmentUtil.trackEvent(transformedEvent)
    }
}
