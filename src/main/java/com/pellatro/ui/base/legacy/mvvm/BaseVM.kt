/*
 * ViewModel base that holds a nullable screen callback of type VC and a SystemVC for loader
 * control; the hosting view sets and clears both, so either may be null at any time.
 */
package com.pellatro.ui.base.legacy.mvvm

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

abstract class BaseVM<VC : ViewCallback> : ViewModel(), LifecycleObserver {

    var viewCallback: VC? = null

    fun clearViewCallback() {
        viewCallback = null
    }

    var systemVC: SystemVC? = null

    override fun onCleared() {
        super.onCleared()
        systemVC?.hideInstantLoader()
    }

    /**
     * No owner is passed, so when the SystemVC is a VMActivity, a hide from here clears the loader
     * no matter which owner showed it.
     */
    protected fun notifyLoader(isLoading: Boolean, title: String? = null) {
        if (isLoading) systemVC?.showInstantLoader(title = title)
        else systemVC?.hideInstantLoader()
    }

    fun clearSystemViewCallback() {
        systemVC = null
    }
}
