/*
 * Declares one suspend call that fetches a user's coupons as a BaseResponse-wrapped list.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.UserCouponsRequest
import com.pellatro.socket.model.Coupon

interface CouponsRepo {
  suspend fun getUserCoupons(request: UserCouponsRequest): BaseResponse<List<Coupon>>
}
