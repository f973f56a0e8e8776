/*
 * Wraps the flag in a RandomCallEnableRequest and hands it to the REST service, returning that
 * Single unchanged. No scheduler or error handling is added, so callers pick threads and handle
 * failures.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AdvisorRandomCallEnableUseCaseImpl @Inject constructor(
    private val restService: RestService,
) : AdvisorRandomCallEnableUseCase {

    override fun setRandomCallEnabled(randomCallEnabled: Boolean): Single<BaseResponse<EmptyResponse>> =
        restService.setRandomCallEnabled(
            RandomCallEnableRequest(
                randomCallEnabled
            )
        )
}
