/*
 * View model that passes navigation requests and an auth-success signal to collectors through two
 * shared flows, launching each emission in viewModelScope.
 */
package com.pellatro.ui.auth.activity

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthVM @Inject constructor() : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * events emitted while nothing collects are dropped.
     */
    private val navigationFlow: MutableSharedFlow<NavData> = MutableSharedFlow()
    val navigation = navigationFlow.asSharedFlow()

    private val resultFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val result = resultFlow.asSharedFlow()

    fun navigate(
        destination: Int, data: Bundle? = null, options: NavOptions? = null
    ) {
        viewModelScope.launch {
            navigationFlow.emit(NavData(destination, data, options))
        }
    }

    fun onAuthSuccess() = viewModelScope.launch {
        resultFlow.emit(true)
    }
}
