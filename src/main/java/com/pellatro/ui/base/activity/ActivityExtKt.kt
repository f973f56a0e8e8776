/*
 * Runs a suspend block each time the activity reaches STARTED and cancels it when the activity
 * drops below that state, so collection pauses while stopped.
 */
@file:JvmName("ActivityExtKt")

package com.pellatro.ui.base.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun FragmentActivity.launchOnStart(func: suspend () -> Unit){
    lifecycleScope.launch {

        repeatOnLifecycle(Lifecycle.State.STARTED) {
            func()
        }

    }
}
