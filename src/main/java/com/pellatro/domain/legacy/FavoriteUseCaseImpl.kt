/*
 * Turns the add-favourite and remove-favourite REST calls into UI states on two separate shared
 * flows. Each call first emits Loading. A true response status then emits Success carrying the
 * request's expertId. A false status is passed to the error handler, and an exception becomes
 * Error.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.AddToFavouritesRequest
import com.pellatro.model.RemoveFromFavoriteRequest
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class FavoriteUseCaseImpl @Inject constructor(
    private val restService: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler
) : FavoriteUseCase {

    /**
     * These flows have no replay, so a state emitted while nothing is collecting is dropped;
     * collectors must subscribe before calling addToFavorites or removeFromFavorites.
     */
    override val addToFavoriteFlow = MutableSharedFlow<UiStates<Long>>()
    override val removeFromFavoriteFlow = MutableSharedFlow<UiStates<Long>>()

    override suspend fun addToFavorites(request: AddToFavouritesRequest) {
        addToFavoriteFlow.emit(UiStates.Loading)
        try {
            val response = restService.addToFavorite(request)
            if (response.status) {
                addToFavoriteFlow.emit(UiStates.Success(request.expertId))
            } else {
                useCaseErrorHandler.handleError(response)
                // When the error code equals ACCOUNT_REQUIRED, no Error is emitted, so collectors
                // are left with Loading as the last state.
                if (response.errorCode != useCaseErrorHandler.ACCOUNT_REQUIRED) {
                    addToFavoriteFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
                }
            }
        } catch (e: Exception) {
            // Any exception from the call or the status check ends here as an Error state, so
            // collectors get a final state after Loading.
            addToFavoriteFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun removeFromFavorites(request: RemoveFromFavoriteRequest) {
        removeFromFavoriteFlow.emit(UiStates.Loading)
        try {
            val response = restService.removeFromFavorite(request)
            if (response.status) {
                removeFromFavoriteFlow.emit(UiStates.Success(request.expertId))
            } else {
                useCaseErrorHandler.handleError(response)
                if (response.errorCode != useCaseErrorHandler.ACCOUNT_REQUIRED) {
                    removeFromFavoriteFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
                }
            }
        } catch (e: Exception) {
            removeFromFavoriteFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
