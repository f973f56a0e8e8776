/*
 * Requests the home page from the REST service and publishes Loading, then Success or Error, on a
 * shared flow with no replay. A failed status first goes to the shared error handler.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.home.HomeRequest
import com.pellatro.model.home.HomeResponse
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class HomeUseCaseImpl @Inject constructor(
    private val service: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler,
) : HomeUseCase {

    override val homeContentFlow: MutableSharedFlow<UiStates<HomeResponse>> = MutableSharedFlow()

    override suspend fun getHomeContent(request: HomeRequest) {
        homeContentFlow.emit(UiStates.Loading)
        try {
            val response = service.getHomePage(request)
            if (response.status) {
                homeContentFlow.emit(UiStates.Success(response.result))
            } else {
                useCaseErrorHandler.handleError(response)
                // The response's errorCode rides along with this Error, whereas the exception
                // branch below emits Error without a code.
                homeContentFlow.emit(UiStates.Error(Throwable(response.errorMsg), errorCode = response.errorCode))
            }
        } catch (e: Exception) {
            homeContentFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

}
