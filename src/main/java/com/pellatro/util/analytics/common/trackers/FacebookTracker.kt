package com.pellatro.util.analytics.common.trackers

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.pellatro.util.analytics.common.AbstractTracker
import com.pellatro.util.analytics.common.AnalyticsEvent

/**
 * Implements the Facebook app events tracking. Events are sent only once the Facebook SDK is
 * initialized (it needs the app's Facebook id); before that they are dropped.
 */
class FacebookTracker : AbstractTracker<AnalyticsEvent>() {

    override fun acceptEvent(event: AnalyticsEvent): Boolean = FacebookSdk.isInitialized()

    override fun transformEvent(event: AnalyticsEvent): AnalyticsEvent = event

    override fun postEvent(transformedEvent: AnalyticsEvent) {
        val parameters = Bundle()
        transformedEvent.params?.forEach { (key, value) ->
            when (value) {
                null -> Unit
                is Int -> parameters.putInt(key, value)
                is Long -> parameters.putLong(key, value)
                is Double -> parameters.putDouble(key, value)
                is Float -> parameters.putDouble(key, value.toDouble())
                else -> parameters.putString(key, value.toString())
            }
        }
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(transformedEvent.name, parameters)
    }
}
