/*
 * Calls the refund-notification endpoint and publishes each call's progress on one shared flow:
 * Loading first, then Success with the whole response, or Error. A response whose status is false
 * first goes to the shared error handler.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.RefundResponse
import com.pellatro.model.Secret
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class RefundBannerUseCaseImpl @Inject constructor(
    private val service: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler
) : RefundBannerUseCase {

    /**
     * With no replay or buffer, states emitted while nothing collects are dropped, and collectors
     * that start late miss earlier states.
     */
    override val refundBannerFlow = MutableSharedFlow<UiStates<RefundResponse>>()

    override suspend fun checkRefundBanner(request: Secret) {
        refundBannerFlow.emit(UiStates.Loading)
        try {
            val response = service.getRefundNotification(request)
            if (response.status){
                refundBannerFlow.emit(UiStates.Success(response))
            } else {
                // The handler runs before Error is emitted.
                useCaseErrorHandler.handleError(response)
                refundBannerFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            // Network and parsing exceptions become Error states instead of reaching the caller.
            refundBannerFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

}
