/*
 * Declares coupon operations whose results are exposed as read-only SharedFlow streams of
 * UiStates. Callers can collect these states but cannot emit into them. The suspend methods return
 * no value, so collectors must subscribe before calling them.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.AddUserCouponRequest
import com.pellatro.model.UserCouponsRequest
import com.pellatro.model.addusercouponresponse.AddUserCouponResponse
import com.pellatro.model.coupons.DeclineCouponRequest
import com.pellatro.socket.model.Coupon
import com.pellatro.ui.base.UiStates

import kotlinx.coroutines.flow.SharedFlow

interface CouponsUseCase {

    val couponsFlow: SharedFlow<UiStates<List<Coupon>>>
    val applyCouponFlow: SharedFlow<UiStates<AddUserCouponResponse>>
    val declineCouponFlow: SharedFlow<UiStates<Boolean>>

    suspend fun getCoupons(request: UserCouponsRequest)

    suspend fun applyCoupon(request: AddUserCouponRequest)

    suspend fun declineCoupon(request: DeclineCouponRequest)
}
