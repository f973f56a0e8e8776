/*
 * Forwards the coupon request to RestService.getCoupons, the same call CouponRepositoryImpl uses,
 * but returns the raw BaseResponse from a suspend call instead of a Flow.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.UserCouponsRequest
import com.pellatro.socket.model.Coupon
import javax.inject.Inject

class CouponsRepoImpl @Inject constructor(private val service: RestService) : CouponsRepo {

  override suspend fun getUserCoupons(request: UserCouponsRequest): BaseResponse<List<Coupon>> {
    return service.getCoupons(request)
  }
}
