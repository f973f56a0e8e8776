package com.pellatro.ui.pin.lockscreen

import android.app.Application

/**
 * Whether the PIN lock screen guards the app.
 */
object LockManager {

    @Volatile
    private var enabled: Boolean = false

    @JvmStatic
    fun enable(application: Application, enabled: Boolean) {
        this.enabled = enabled
    }
}
