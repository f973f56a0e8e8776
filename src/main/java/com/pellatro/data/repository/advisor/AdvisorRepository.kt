/*
 * Contract for loading one advisor's profile by id, as the raw wrapped response.
 */
package com.pellatro.data.repository.advisor

import com.pellatro.model.BaseResponse
import com.pellatro.model.ExpertProfileResponse
import kotlinx.coroutines.flow.Flow

interface AdvisorRepository {

    fun getAdvisorDetails(advisorId: Long): Flow<BaseResponse<ExpertProfileResponse>>
}
