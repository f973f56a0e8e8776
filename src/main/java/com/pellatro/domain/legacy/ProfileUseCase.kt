/*
 * Exposes a profile-details request whose result arrives through profileDetailsFlow instead of a
 * return value.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.history.ProfileDetailsRequest
import com.pellatro.model.history.User
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface ProfileUseCase {

    val profileDetailsFlow: SharedFlow<UiStates<User>>

    suspend fun getProfileDetails(request : ProfileDetailsRequest)

}
