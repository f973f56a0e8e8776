/*
 * Fulfils ProfileRepo by passing the request unchanged to the injected RestService and returning
 * its BaseResponse as is, with no mapping or error handling of its own.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.history.ProfileDetailsRequest
import com.pellatro.model.history.User
import javax.inject.Inject

class ProfileRepoImpl @Inject constructor(
    private val service: RestService
) : ProfileRepo {
    override suspend fun getProfileDetails(request: ProfileDetailsRequest): BaseResponse<User> {
        return service.profileDetails(request)
    }
}
