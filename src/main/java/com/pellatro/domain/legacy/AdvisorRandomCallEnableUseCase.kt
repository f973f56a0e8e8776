/*
 * Declares one operation that sends a random-call on/off flag and returns the server's empty
 * response as a Single.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import io.reactivex.rxjava3.core.Single

interface AdvisorRandomCallEnableUseCase {

    fun setRandomCallEnabled(randomCallEnabled: Boolean): Single<BaseResponse<EmptyResponse>>
}
