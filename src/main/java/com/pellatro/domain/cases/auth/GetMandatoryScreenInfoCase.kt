/*
 * Fetches the mandatory sign-up screen info from the REST service and emits the response only on
 * success.
 */
package com.pellatro.domain.cases.auth

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.Secret
import com.pellatro.model.auth.MandatorySignUpErrorResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMandatoryScreenInfoCase @Inject constructor(private val restService: RestService) {

    fun get() : Flow<BaseResponse<MandatorySignUpErrorResponse>> {
        return flow {
            try {
                val response = restService.getMandatoryInfo(Secret())

                // A false status, or any exception caught below, completes the flow empty instead
                // of failing it.
                if (response.status) {
                    emit(response)
                }
            } catch (e: Exception) { }
        }
    }
}
