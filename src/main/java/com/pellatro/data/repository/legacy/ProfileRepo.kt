/*
 * Declares the one suspend call that fetches a user's profile details, wrapped in BaseResponse.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.history.ProfileDetailsRequest
import com.pellatro.model.history.User

interface ProfileRepo {
    suspend fun getProfileDetails(request: ProfileDetailsRequest): BaseResponse<User>
}
