/*
 * Declares suspend calls for listing advisors, loading one advisor's details, and fetching
 * empty-search and suggested data, each returning the server's BaseResponse wrapper for callers to
 * unpack.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.ExpertListRequest
import com.pellatro.model.ExpertProfileRequest
import com.pellatro.model.ExpertProfileResponse
import com.pellatro.model.Secret
import com.pellatro.model.advisors.SearchEmptyResponse
import com.pellatro.model.home.Advisor
import com.pellatro.socket.model.Expert

interface AdvisorsRepo {
  suspend fun getAdvisors(request: ExpertListRequest): BaseResponse<List<Advisor>>
  suspend fun getAdvisorDetails(request: ExpertProfileRequest): BaseResponse<ExpertProfileResponse>
  /**
   * Takes a Secret body, like getSuggestedAdvisors, rather than an advisor-specific request.
   */
  suspend fun getSearchEmptyForAdvisors(request: Secret): BaseResponse<SearchEmptyResponse>
  suspend fun getSuggestedAdvisors(request: Secret): BaseResponse<List<Expert>>
}
