/*
 * Declares loading daily coupons and grabbing a coupon as suspend calls. Their results are not
 * returned but published as UI states, each on its matching shared flow, so callers must collect
 * that flow.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.coupons.AdvisorDailyCouponsRequest
import com.pellatro.model.coupons.AdvisorDailyCouponsResponse
import com.pellatro.model.coupons.GrabDailyCouponsRequest
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface DailyCouponsUseCase {
    val couponsFlow: SharedFlow<UiStates<AdvisorDailyCouponsResponse>>
    suspend fun getDailyCoupons(request: AdvisorDailyCouponsRequest)


    val grabCouponFlow: SharedFlow<UiStates<BaseResponse<EmptyResponse>>>
    suspend fun grabCoupon(request: GrabDailyCouponsRequest)
}
