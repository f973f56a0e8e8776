package com.pellatro.ui.readings.call_random_advisor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellatro.domain.legacy.CallRandomAdvisorState
import com.pellatro.domain.legacy.RandomAdvisorUseCase
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import com.pellatro.ui.base.legacy.mvvm.ViewCallback
import com.pellatro.util.analytics.common.Analytics
import com.pellatro.util.analytics.common.Events
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Asks the server to connect the user with any free advisor (call-random-advisor) and loads the
 * tips shown while waiting (advice-tips).
 */
@HiltViewModel
class CallRandomAdvisorVM @Inject constructor(
    private val randomAdvisorUseCase: RandomAdvisorUseCase,
    private val analytics: Analytics
) : BaseVM<ViewCallback>() {

    private val mutableCallState = MutableLiveData<UiStates<CallRandomAdvisorState>>()
    val callState: LiveData<UiStates<CallRandomAdvisorState>> = mutableCallState

    private val mutableTips = MutableLiveData<List<String>>()
    val tips: LiveData<List<String>> = mutableTips

    init {
        // The use case's flows keep nothing for late collectors, so they are collected before any
        // request is made.
        viewModelScope.launch {
            randomAdvisorUseCase.randomCallFlow.collect { mutableCallState.value = it }
        }
        viewModelScope.launch {
            randomAdvisorUseCase.randomCallTipsFlow.collect {
                if (it is UiStates.Success) mutableTips.value = it.data.tips
            }
        }
    }

    fun start(clickSource: String?) {
        analytics.trackEvent(Events.createEvent("Random call", "Call random advisor", clickSource))
        viewModelScope.launch { randomAdvisorUseCase.getRandomAdviceTips() }
        callRandomAdvisor()
    }

    fun callRandomAdvisor() {
        viewModelScope.launch { randomAdvisorUseCase.callRandomAdvisor() }
    }
}
