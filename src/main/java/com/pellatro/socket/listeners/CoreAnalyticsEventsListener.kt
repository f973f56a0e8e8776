/*
 * Callback contract that receives analytics event strings, which may be null.
 */
package com.pellatro.socket.listeners

import com.pellatro.socket.common.EventsListener

interface CoreAnalyticsEventsListener : EventsListener {

    fun onAnalytics(message: String?)
}
