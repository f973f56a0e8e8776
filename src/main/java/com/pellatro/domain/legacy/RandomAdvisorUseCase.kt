/*
 * Declares three random-advisor operations that return nothing and report their outcomes through
 * shared flows of UiStates.
 */
package com.pellatro.domain.legacy

import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface RandomAdvisorUseCase {

    val randomCallTipsFlow: SharedFlow<UiStates<RandomTipsState>>
    val checkRandomCallBannerFlow: SharedFlow<UiStates<CheckShowBannerState>>
    val randomCallFlow: SharedFlow<UiStates<CallRandomAdvisorState>>

    suspend fun getRandomAdviceTips()
    suspend fun checkIfNeedShowBanner()
    suspend fun callRandomAdvisor()
}
