package com.pellatro.ui.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Uses the fragment's lifecycleScope, so func restarts on every return to STARTED and is cancelled
 * on each stop.
 */
fun Fragment.launchOnStart(func: suspend () -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) { //run only if fragment is visible and lifecycle is active
            func()
        }
    }
}
