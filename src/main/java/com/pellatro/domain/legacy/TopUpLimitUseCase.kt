/*
 * Contract for checking a top-up limit, with results exposed as Loading, Success or Error states
 * on topUpLimitFlow.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.TopUpLimitRequest
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow
import retrofit2.http.Body

interface TopUpLimitUseCase {

    val topUpLimitFlow: SharedFlow<UiStates<Boolean>>

    suspend fun checkTopUpLimit(@Body  request: TopUpLimitRequest)

}
