/*
 * Declares three parameterless suspend calls for the random-advisor feature: start a call, fetch
 * tip strings, and check whether to show the banner.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.CallExpertResponse
import com.pellatro.model.random_advisor.RandomAdvisorBannerResponse

interface RandomAdvisorRepo {
    suspend fun callRandomAdvisor(): BaseResponse<CallExpertResponse>
    suspend fun getRandomAdviceTips(): BaseResponse<List<String>>
    suspend fun checkIfNeedShowBanner(): RandomAdvisorBannerResponse
}
