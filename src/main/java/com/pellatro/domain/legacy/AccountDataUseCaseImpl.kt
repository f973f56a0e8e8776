/*
 * Sends account deletion to the REST service and publishes Loading, then Success or Error, on a
 * shared flow.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.Secret
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class AccountDataUseCaseImpl @Inject constructor(
    private val service: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler,
) : AccountDataUseCase {

    /**
     * With no replay or buffer, emit waits for current subscribers, and states emitted with no
     * subscriber are lost.
     */
    override val deleteAccountFlow: MutableSharedFlow<UiStates<BaseResponse<EmptyResponse>>> =
        MutableSharedFlow()

    override suspend fun deleteAccount(request: Secret) {
        deleteAccountFlow.emit(UiStates.Loading)

        try {
            val response = service.deleteAccount(request)

            // A response with false status is a failure: the error handler sees it first, and
            // errorMsg becomes the Error message.
            if (response.status) {
                deleteAccountFlow.emit(UiStates.Success(response))
            } else {
                useCaseErrorHandler.handleError(response)
                deleteAccountFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }

        } catch (e: Exception) {
            // An exception thrown while calling or emitting becomes an Error holding that
            // exception.
            deleteAccountFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
