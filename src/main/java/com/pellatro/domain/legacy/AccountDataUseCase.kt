/*
 * Defines account deletion: a suspend call starts it, and a shared flow reports its UI states.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.Secret
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface AccountDataUseCase {
    val deleteAccountFlow: SharedFlow<UiStates<BaseResponse<EmptyResponse>>>

    suspend fun deleteAccount(request: Secret)
}
