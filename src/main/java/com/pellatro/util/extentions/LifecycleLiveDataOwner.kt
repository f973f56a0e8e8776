package com.pellatro.util.extentions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * A lifecycle owner that keeps the LiveData it observes, so that all its observers can be
 * removed at once.
 */
interface LifecycleLiveDataOwner : LifecycleOwner {

    val observedLiveDataSet: MutableSet<LiveData<*>>

    fun clearLiveDataObservers() {
        observedLiveDataSet.forEach { it.removeObservers(this) }
        observedLiveDataSet.clear()
    }
}
