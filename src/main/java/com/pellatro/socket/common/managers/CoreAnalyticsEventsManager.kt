/*
 * Forwards analytics socket events to a CoreAnalyticsEventsListener, handling the one action it
 * declares and passing that event's analytics extra string to onAnalytics. Events without params
 * are ignored.
 */
package com.pellatro.socket.common.managers

import com.pellatro.socket.common.EventsManager
import com.pellatro.socket.common.SocketEvent
import com.pellatro.socket.listeners.CoreAnalyticsEventsListener

class CoreAnalyticsEventsManager : EventsManager() {

    override fun getActions(): Set<String> =
        HashSet(listOf("com.zalrodex.actions.ACTION_ANALYTICS"))

    override fun process(event: SocketEvent) {
        event.params ?: return
        // The inherited listener must implement CoreAnalyticsEventsListener, or this cast throws.
        val listener = listener as CoreAnalyticsEventsListener

        if (event.action == "com.zalrodex.actions.ACTION_ANALYTICS") {
            listener.onAnalytics(event.params!!.getString("com.zalrodex.extras.EXTRA_ANALYTICS_EVENT"))
        }
    }
}
