/*
 * Holds the loading flag in a MutableStateFlow that starts at false and exposes it read-only,
 * while showLoader writes to it from a coroutine on the Default dispatcher.
 */
package com.pellatro.ui.base.loader

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoaderVMManager @Inject constructor(): LoaderVM {

    private val scope = CoroutineScope(Dispatchers.Default)

    private val mutableLoading = MutableStateFlow(false)

    override fun showLoader(show: Boolean) {
        scope.launch {
            mutableLoading.emit(show)
        }
    }

    /**
     * Repeating the current value reaches no collector, since StateFlow skips equal values.
     */
    override val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
}
