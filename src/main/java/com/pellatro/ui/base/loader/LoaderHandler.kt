/*
 * Ties a LoaderView's loading flow to a lifecycle: it observes the fragment's view lifecycle or
 * the activity, collects viewModel.loading while that owner is at least started, and stops
 * observing on destroy.
 */
package com.pellatro.ui.base.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.adyen.checkout.components.base.lifecycle.BaseLifecycleObserver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoaderHandler(private val view: LoaderView) : BaseLifecycleObserver() {

    /**
     * Resolved on each access; for a Fragment, viewLifecycleOwner is only available while the
     * fragment's view exists.
     */
    private val lifecycleOwner: LifecycleOwner
        get() {
            return when(view) {
                is Fragment -> view.viewLifecycleOwner
                is FragmentActivity -> view
                else -> throw IllegalStateException("Wrong object passed to LoaderHandler")
            }
        }

    private val loaderScope
        get() = when(view) {
            is Fragment -> view.viewLifecycleOwner.lifecycleScope
            is FragmentActivity -> view.lifecycleScope
            else -> throw IllegalStateException("Wrong object passed to LoaderHandler")
        }

    init {
        // Runs in the constructor, so any LoaderView that is neither a Fragment nor a
        // FragmentActivity throws here.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate() {
        loaderScope.launch {
            // Collection restarts each time the owner reaches STARTED and is cancelled when it
            // falls below that state.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                view.viewModel.loading.collect(LoadingCollector)
            }
        }
    }

    override fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    // Collects loading values without acting on them
    private object LoadingCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
        }
    }
}
