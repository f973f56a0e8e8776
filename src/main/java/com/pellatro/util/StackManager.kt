package com.pellatro.util

import android.app.Activity
import android.os.Bundle

/**
 * The activities that exist now (created and not yet destroyed), by class. It learns of them as
 * the application's activity lifecycle callback (Application.registerActivityLifecycleCallbacks).
 */
object StackManager : EmptyActivityLifecycleCallbacks {

    private val openActivities = mutableListOf<Class<out Activity>>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(openActivities) { openActivities.add(activity.javaClass) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(openActivities) { openActivities.remove(activity.javaClass) }
    }

    fun isActivityOpen(activityClass: Class<out Activity>): Boolean =
        synchronized(openActivities) { openActivities.contains(activityClass) }
}
