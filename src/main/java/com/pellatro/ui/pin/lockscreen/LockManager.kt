package com.pellatro.ui.pin.lockscreen

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.pellatro.ui.pin.PinRepository
import com.pellatro.util.EmptyActivityLifecycleCallbacks
import com.pellatro.util.security.EncryptedSharedPreferences

/**
 * Whether the PIN lock screen guards the app: while enabled and a PIN is set, the app coming
 * to the foreground (its first activity started after none was) locks it, and until the right
 * PIN unlocks it each activity that starts brings LockActivity in front of it.
 */
object LockManager {

    @Volatile
    private var enabled: Boolean = false
    @Volatile
    private var locked = false
    private var registered: Application? = null
    private var startedActivities = 0

    private val callbacks = object : EmptyActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (startedActivities++ == 0 && enabled
                && PinRepository(activity.applicationContext, EncryptedSharedPreferences.getInstance(activity.applicationContext)).hasPin()
            ) {
                locked = true
            }
            if (locked && activity !is LockActivity) {
                activity.startActivity(Intent(activity, LockActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities--
        }
    }

    /**
     * The application calls this first as it starts, so every activity start is counted. The app
     * is open when it is called; the lock holds it from its next coming to the foreground.
     */
    @JvmStatic
    fun enable(application: Application, enabled: Boolean) {
        this.enabled = enabled
        locked = false
        if (registered !== application) {
            registered = application
            startedActivities = 0
            application.registerActivityLifecycleCallbacks(callbacks)
        }
    }

    /** The right PIN was entered: the screen under the lock is reached. */
    fun unlock() {
        locked = false
    }
}
