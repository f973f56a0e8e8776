/*
 * Contract for a view model that exposes and toggles a loading flag.
 */
package com.pellatro.ui.base.loader

import kotlinx.coroutines.flow.StateFlow

interface LoaderVM {
    fun showLoader(show: Boolean)
    val loading: StateFlow<Boolean>
}
