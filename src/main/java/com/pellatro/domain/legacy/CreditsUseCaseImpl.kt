/*
 * Fetches payment options and validates a credit offer through the REST service, publishing each
 * call's progress as UI states on two separate shared flows. Each suspend call first emits Loading
 * on its own flow. It then emits Success when the response status is true, or Error otherwise.
 * Failed statuses also go to the error handler before the Error is emitted, and exceptions thrown
 * during the call become Error states on the same flow.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.balance.CheckOfferRequest
import com.pellatro.model.balance.CheckOfferResponse
import com.pellatro.model.balance.PaymentOptionsRequest
import com.pellatro.model.balance.PaymentOptionsResponse
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CreditsUseCaseImpl @Inject constructor(
    private val restService: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler
) : CreditsUseCase {

    /**
     * No replay or buffer is set, so each emit suspends until current collectors receive it, and a
     * collector that subscribes later misses earlier states.
     */
    private val _creditsFlow = MutableSharedFlow<UiStates<BaseResponse<PaymentOptionsResponse>>>()

    private val _validationFlow = MutableSharedFlow<UiStates<BaseResponse<CheckOfferResponse>>>()

    override val creditsFlow: SharedFlow<UiStates<BaseResponse<PaymentOptionsResponse>>>
        get() = _creditsFlow

    override val validationFlow: SharedFlow<UiStates<BaseResponse<CheckOfferResponse>>>
        get() = _validationFlow

    override suspend fun getCredits(request: PaymentOptionsRequest) {
        _creditsFlow.emit(UiStates.Loading)
        try {
            val result = restService.getCredits(request)
            if (result.status) {
                _creditsFlow.emit(UiStates.Success(result))
            } else {
                // Unsuccessful responses go to the shared handler first, then reach collectors as
                // an Error wrapping the server's errorMsg.
                useCaseErrorHandler.handleError(result)
                _creditsFlow.emit(UiStates.Error(Throwable(result.errorMsg)))
            }
        } catch (e: Exception) {
            _creditsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun validateCredit(request: CheckOfferRequest) {
        _validationFlow.emit(UiStates.Loading)
        try {
            val result = restService.validateCredit(request)
            if (result.status) {
                _validationFlow.emit(UiStates.Success(result))
            } else {
                useCaseErrorHandler.handleError(result)
                _validationFlow.emit(UiStates.Error(Throwable(result.errorMsg)))
            }
        } catch (e: Exception) {
            _validationFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
