/*
 * Declares two credit operations whose outcomes come back on shared flows and not as return
 * values. getCredits feeds creditsFlow and validateCredit feeds validationFlow. Each flow carries
 * the whole BaseResponse inside its UI state.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.balance.CheckOfferRequest
import com.pellatro.model.balance.CheckOfferResponse
import com.pellatro.model.balance.PaymentOptionsRequest
import com.pellatro.model.balance.PaymentOptionsResponse
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface CreditsUseCase {

    val creditsFlow: SharedFlow<UiStates<BaseResponse<PaymentOptionsResponse>>>

    val validationFlow: SharedFlow<UiStates<BaseResponse<CheckOfferResponse>>>

    suspend fun getCredits(request: PaymentOptionsRequest)

    suspend fun validateCredit(request: CheckOfferRequest)

}
