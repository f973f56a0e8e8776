package com.pellatro.ui.pin.lockscreen

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.pellatro.ui.pin.PinRepository
import com.pellatro.util.EmptyActivityLifecycleCallbacks
import com.pellatro.util.security.EncryptedSharedPreferences

/**
 * Whether the PIN lock screen guards the app: while enabled and a PIN is set, the app coming
 * back to the foreground (its first activity started after none was) opens LockActivity.
 */
object LockManager {

    @Volatile
    private var enabled: Boolean = false
    private var registered: Application? = null
    private var startedActivities = 0

    private val callbacks = object : EmptyActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (startedActivities++ == 0 && enabled && activity !is LockActivity
                && PinRepository(activity.applicationContext, EncryptedSharedPreferences.getInstance(activity.applicationContext)).hasPin()
            ) {
                activity.startActivity(Intent(activity, LockActivity::class.java))
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities--
        }
    }

    /** The application calls this first as it starts, so every activity start is counted. */
    @JvmStatic
    fun enable(application: Application, enabled: Boolean) {
        this.enabled = enabled
        if (registered !== application) {
            registered = application
            startedActivities = 0
            application.registerActivityLifecycleCallbacks(callbacks)
        }
    }
}
