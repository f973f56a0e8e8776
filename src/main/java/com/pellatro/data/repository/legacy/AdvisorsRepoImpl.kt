/*
 * Implements AdvisorsRepo by forwarding each call straight to RestService with the caller's
 * request object. It adds no mapping, caching or error handling, so any exception the service
 * throws reaches the suspending caller.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.ExpertListRequest
import com.pellatro.model.ExpertProfileRequest
import com.pellatro.model.ExpertProfileResponse
import com.pellatro.model.Secret
import com.pellatro.model.advisors.SearchEmptyResponse
import com.pellatro.model.home.Advisor
import com.pellatro.socket.model.Expert
import javax.inject.Inject

/**
 * Holds only the injected service and keeps no state of its own, so one instance can be shared.
 */
class AdvisorsRepoImpl @Inject constructor(
  private val service: RestService,
) : AdvisorsRepo {

  override suspend fun getAdvisors(request: ExpertListRequest): BaseResponse<List<Advisor>> {
    return service.getAdvisors(request)
  }

  override suspend fun getAdvisorDetails(request: ExpertProfileRequest): BaseResponse<ExpertProfileResponse> {
    return service.getAdvisorDetails(request)
  }

  override suspend fun getSearchEmptyForAdvisors(request: Secret): BaseResponse<SearchEmptyResponse> {
    return service.getSearchEmptyForAdvisors(request)
  }

  override suspend fun getSuggestedAdvisors(request: Secret): BaseResponse<List<Expert>> {
    return service.getSuggestedAdvisors(request)
  }
}
