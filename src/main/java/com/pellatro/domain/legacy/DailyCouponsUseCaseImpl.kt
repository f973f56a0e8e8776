/*
 * Runs two server calls, fetching the daily coupons and grabbing one, and reports each call's
 * progress as UiStates on its own shared flow: first Loading, then Success or Error. Callers
 * collect couponsFlow or grabCouponFlow and trigger the matching suspend method.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.coupons.AdvisorDailyCouponsRequest
import com.pellatro.model.coupons.AdvisorDailyCouponsResponse
import com.pellatro.model.coupons.GrabDailyCouponsRequest
import com.pellatro.ui.base.UiStates

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

class DailyCouponsUseCaseImpl @Inject constructor(
    private val service: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler
) : DailyCouponsUseCase {

    /**
     * With default arguments there is no replay and no buffer, so a collector sees only states
     * emitted after it subscribes, and emit suspends until the current collectors take each value.
     */
    override val couponsFlow: MutableSharedFlow<UiStates<AdvisorDailyCouponsResponse>> =
        MutableSharedFlow()

    override val grabCouponFlow: MutableSharedFlow<UiStates<BaseResponse<EmptyResponse>>> =
        MutableSharedFlow()

    override suspend fun getDailyCoupons(request: AdvisorDailyCouponsRequest) {
        couponsFlow.emit(UiStates.Loading)
        try {
            val response = service.getAdvisorDailyCoupons(request)
            if (response.status) {
                couponsFlow.emit(UiStates.Success(response))
            } else {
                // A false status is passed to useCaseErrorHandler and also turned into an Error
                // that carries the server's errorMsg.
                useCaseErrorHandler.handleError(response)
                couponsFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            couponsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun grabCoupon(request: GrabDailyCouponsRequest) {
        grabCouponFlow.emit(UiStates.Loading)
        try {
            val response = service.grabCoupon(request)
            if (response.status) {
                grabCouponFlow.emit(UiStates.Success(response))
            } else {
                // When errorCode equals ACCOUNT_REQUIRED, only useCaseErrorHandler reacts and
                // grabCouponFlow gets no state after Loading. Any other failure emits an Error
                // that also carries the response.
                if (response.errorCode == useCaseErrorHandler.ACCOUNT_REQUIRED) {
                    useCaseErrorHandler.handleError(response)
                } else {
                    grabCouponFlow.emit(UiStates.Error(Throwable(response.errorMsg), response))
                }
            }
        } catch (e: Exception) {
            grabCouponFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
