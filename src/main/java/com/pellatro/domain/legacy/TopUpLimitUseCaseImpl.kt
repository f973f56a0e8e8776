/*
 * Sends a top-up limit request and publishes the outcome as Loading, then Success or Error, on a
 * shared flow. A response whose status is false goes through the shared error handler before its
 * Error state is emitted.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.TopUpLimitRequest
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TopUpLimitUseCaseImpl @Inject constructor(
    private val restService: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler
) : TopUpLimitUseCase {

    /**
     * Callers see this only through the read-only topUpLimitFlow, so only this class can emit;
     * emissions with no active collector are lost.
     */
    private val _topUpLimitFlow = MutableSharedFlow<UiStates<Boolean>>()

    override val topUpLimitFlow: SharedFlow<UiStates<Boolean>>
        get() = _topUpLimitFlow

    override suspend fun checkTopUpLimit(request: TopUpLimitRequest) {
        _topUpLimitFlow.emit(UiStates.Loading)
        try {
            val response = restService.topUpLimit(request)
            if (response.status){
                // Only whether the check passed is reported; the response body is not passed on.
                _topUpLimitFlow.emit(UiStates.Success(true))
            } else {
                useCaseErrorHandler.handleError(response)
                _topUpLimitFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            // Any exception, network or otherwise, ends as an Error state, so the caller always
            // gets a final state after Loading.
            _topUpLimitFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

}
