/*
 * Implements RandomAdvisorRepo as three one-line forwards to RestService. Each call builds a new
 * Secret and passes it as the only argument, so callers supply nothing and results come back
 * unmapped.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.CallExpertResponse
import com.pellatro.model.Secret
import com.pellatro.model.random_advisor.RandomAdvisorBannerResponse
import javax.inject.Inject

class RandomAdvisorRepoImpl @Inject constructor(
    private val service: RestService
) : RandomAdvisorRepo {

    override suspend fun callRandomAdvisor(): BaseResponse<CallExpertResponse> {
        return service.callRandomAdvisor(Secret())
    }

    override suspend fun getRandomAdviceTips(): BaseResponse<List<String>> {
        return service.getRandomAdviceTips(Secret())
    }

    override suspend fun checkIfNeedShowBanner(): RandomAdvisorBannerResponse {
        // Unlike the other two methods, this result is not wrapped in BaseResponse.
        return service.checkShowRandomCallBanner(Secret())
    }
}
