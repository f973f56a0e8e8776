/*
 * Builds a cold Flow that, on each collection, wraps the advisor id into a UserCouponsRequest,
 * calls RestService.getCoupons and hands the response to the shared onResponse helper.
 */
package com.pellatro.data.repository.coupon

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.data.repository.onResponse
import com.pellatro.model.UserCouponsRequest
import com.pellatro.socket.model.Coupon
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implementation of CouponRepository interface.
 * 
 * Fetches coupons for advisors from the REST service.
 */
class CouponRepositoryImpl @Inject constructor(
  private val service: RestService
) : CouponRepository {
  
  /**
   * Nothing is sent until the flow is collected, and collecting it twice sends two requests.
   */
  override fun getCoupons(advisorId: Long): Flow<List<Coupon>> = flow {
    val request = UserCouponsRequest().apply {
      this.advisorId = advisorId
    }
    
    val response = service.getCoupons(request)
    onResponse(response)
  }
  
}
