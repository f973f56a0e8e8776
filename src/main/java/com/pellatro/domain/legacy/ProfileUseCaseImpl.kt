/*
 * Loads profile details through ProfileRepo and publishes Loading, then Success or Error, on
 * profileDetailsFlow. Unsuccessful responses also go to the error handler, and their Error state
 * keeps response.result alongside the message.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.repository.legacy.ProfileRepo
import com.pellatro.model.history.ProfileDetailsRequest
import com.pellatro.model.history.User
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class ProfileUseCaseImpl @Inject constructor(
    private val profileRepo : ProfileRepo,
    private val errorHandler: UseCaseErrorHandler
): ProfileUseCase {

    override val profileDetailsFlow = MutableSharedFlow<UiStates<User>>()

    override suspend fun getProfileDetails(request: ProfileDetailsRequest) {
        // Loading is emitted before the request, and with no replay a collector that subscribes
        // later misses it and every state emitted before it subscribes.
        profileDetailsFlow.emit(UiStates.Loading)
        try {
            val response = profileRepo.getProfileDetails(request)
            if (response.status) {
                profileDetailsFlow.emit(UiStates.Success(response.result))
            } else {
                errorHandler.handleError(response)
                profileDetailsFlow.emit(UiStates.Error(Throwable(response.errorMsg), response.result))
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try ends here as an Error that carries no result.
            profileDetailsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

}
