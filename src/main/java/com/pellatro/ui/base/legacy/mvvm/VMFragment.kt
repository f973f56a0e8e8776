/*
 * Fragment base that registers itself as its ViewModel's SystemVC and forwards loader calls to the
 * host activity when that activity is a SystemVC, always passing itself as owner. LiveData
 * observers and the view callback are cleared with the view, while the SystemVC reference stays
 * until onDestroy.
 */
package com.pellatro.ui.base.legacy.mvvm

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.pellatro.util.extentions.LifecycleLiveDataOwner

abstract class VMFragment<VM : BaseVM<out ViewCallback>> : BaseFragment(), LifecycleLiveDataOwner, SystemVC {

    override val observedLiveDataSet = mutableSetOf<LiveData<*>>()

    protected abstract fun getViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().systemVC = this@VMFragment
    }

    override fun onDestroyView() {
        clearLiveDataObservers()
        getViewModel().clearViewCallback()
        super.onDestroyView()
    }

    override fun onDestroy() {
        getViewModel().clearSystemViewCallback()
        super.onDestroy()
    }

    override fun showInstantLoader(owner: Any?, title: String?) {
        (activity as? SystemVC)?.showInstantLoader(this, title)
    }

    override fun closeScreen() {

    }

    override fun hideInstantLoader(owner: Any?) {
        (activity as? SystemVC)?.hideInstantLoader(this)
    }
}
