package com.pellatro.data.repository.coupon

import com.pellatro.socket.model.Coupon
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for coupon operations.
 */
interface CouponRepository {
    
    /**
     * Gets coupons for an advisor.
     * 
     * @param advisorId The advisor's ID
     * @return Flow of coupon list
     */
    fun getCoupons(advisorId: Long): Flow<List<Coupon>>
}
