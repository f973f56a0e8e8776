/*
 * Exposes an advisor's coupons as a flow by passing the advisor id straight to the coupon
 * repository.
 */
package com.pellatro.domain.cases.coupon

import com.pellatro.data.repository.coupon.CouponRepository
import com.pellatro.socket.model.Coupon
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCouponsCase @Inject constructor(
    private val couponRepository: CouponRepository
) {
    fun get(advisorId: Long): Flow<List<Coupon>> = couponRepository.getCoupons(advisorId)
}
