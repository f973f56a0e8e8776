/*
 * Looks up an advisor by wrapping the id in ExpertProfileRequest and calling RestService inside a
 * cold flow. The full BaseResponse is emitted only when its status is true.
 */
package com.pellatro.data.repository.advisor

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.data.repository.onBaseResponse
import com.pellatro.model.BaseResponse
import com.pellatro.model.ExpertProfileRequest
import com.pellatro.model.ExpertProfileResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AdvisorRepositoryImpl @Inject constructor(
    private val service: RestService
) : AdvisorRepository {

    override fun getAdvisorDetails(advisorId: Long): Flow<BaseResponse<ExpertProfileResponse>> =
        flow {
            val request = ExpertProfileRequest(advisorId)
            val response = service.getAdvisorDetails(request)
            onBaseResponse(response)
        }
}
