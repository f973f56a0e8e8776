/*
 * Activity base that binds a BaseVM: onCreate sets this activity as the ViewModel's SystemVC and
 * runs initUI, and onDestroy removes LiveData observers and clears both ViewModel references
 * before super. It also shares one full-screen loader among several callers by remembering the
 * owner and title that showed it.
 */
package com.pellatro.ui.base.legacy.mvvm

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.pellatro.util.extentions.LifecycleLiveDataOwner

abstract class VMActivity<VM : BaseVM<out ViewCallback>> : BaseActivity(), LifecycleLiveDataOwner,
    SystemVC {

    override val observedLiveDataSet = mutableSetOf<LiveData<*>>()

    protected abstract fun getViewModel(): VM

    /**
     * Owner and title of the loader on screen, or null when none is shown.
     */
    private var loaderOwnerPair: Pair<Any?, String?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().systemVC = this@VMActivity
        initUI(savedInstanceState)
    }

    override fun onDestroy() {
        clearLiveDataObservers()
        getViewModel().clearViewCallback()
        getViewModel().clearSystemViewCallback()
        super.onDestroy()
    }

    override fun closeScreen() {
        onBackPressed()
    }

    abstract fun initUI(savedInstanceState: Bundle?)


    override fun showInstantLoader(owner: Any?, title: String?) {
        when (loaderOwnerPair) {
            null -> {
                loaderOwnerPair = Pair(owner, title)
                showFullScreenLoader(title)
            }
            else -> when {
                loaderOwnerPair?.first == owner && loaderOwnerPair?.second == title -> {
                    // same owner and title: the loader is already shown
                }
                // Same title but another owner: only ownership moves and the dialog stays. For
                // example, owner A shows "Saving", then B shows "Saving"; the pair becomes (B,
                // "Saving") and a later hide from A is ignored.
                loaderOwnerPair?.second == title -> {
                    loaderOwnerPair = Pair(owner, title)
                }
                else -> {
                    hideInstantLoader()
                    loaderOwnerPair = Pair(owner, title)
                    showFullScreenLoader(title)
                }
            }
        }

    }

    override fun hideInstantLoader(owner: Any?) {
        // A null owner hides the loader whoever showed it.
        if (loaderOwnerPair?.first == owner || owner == null) {
            hideFullScreenLoader()
            loaderOwnerPair = null
        }
    }
}
