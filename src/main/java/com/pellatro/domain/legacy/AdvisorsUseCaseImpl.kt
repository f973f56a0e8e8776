/*
 * Fetches the advisor list, the filtered-result count and empty-search data, and reports each
 * request's progress on its own shared flow instead of returning a value. Each request method
 * emits Loading, then Success when response.status is true, otherwise Error. A thrown exception
 * becomes Error carrying the exception. The flows have no replay, so a collector must be
 * subscribed before the call or it misses these states.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.data.repository.legacy.AdvisorsRepo
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyArrayResponse
import com.pellatro.model.ExpertListRequest
import com.pellatro.model.Secret
import com.pellatro.model.advisors.SearchEmptyResponse
import com.pellatro.model.home.Advisor
import com.pellatro.socket.model.Expert
import com.pellatro.ui.base.UiStates

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AdvisorsUseCaseImpl @Inject constructor(
    private val repo: AdvisorsRepo,
    private val restService: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler,
) : AdvisorsUseCase {

    /**
     * Kept private and exposed read-only through advisorsFlow, so only this class emits
     * advisor-list states.
     */
    private val _advisorsFlow: MutableSharedFlow<UiStates<BaseResponse<List<Advisor>>>> = MutableSharedFlow()
    override val advisorsFlow: SharedFlow<UiStates<BaseResponse<List<Advisor>>>>
        get() = _advisorsFlow
    /**
     * These three are exposed as MutableSharedFlow, so holders of the use case can emit on them as
     * well as collect.
     */
    override val newAdvisorsFlow: MutableSharedFlow<UiStates<BaseResponse<List<Expert>>>> = MutableSharedFlow()
    override val advisorsFilterCountFlow: MutableSharedFlow<UiStates<BaseResponse<EmptyArrayResponse>>> = MutableSharedFlow()
    override val advisorsSearchEmptyFlow: MutableSharedFlow<UiStates<BaseResponse<SearchEmptyResponse>>> = MutableSharedFlow()

    override suspend fun getAdvisorFilterResultCount(request: ExpertListRequest) {
        // With no buffer, emit suspends until current collectors take the value, so a slow
        // collector delays the network call.
        advisorsFilterCountFlow.emit(UiStates.Loading)
        try {
            val response = restService.advisorsCount(request)

            if (response.status) {
                advisorsFilterCountFlow.emit(UiStates.Success(response))
            } else {
                // The failed response goes to the shared error handler before Error is emitted.
                useCaseErrorHandler.handleError(response)
                advisorsFilterCountFlow.emit(
                    UiStates.Error(
                        Throwable(response.errorMsg)
                    )
                )
            }

        } catch (e: Exception) {
            // Catches failures from the request and from the emits inside the try; Error then
            // holds the exception and no response.
            advisorsFilterCountFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun getAdvisors(request: ExpertListRequest) {
        _advisorsFlow.emit(UiStates.Loading)
        try {
            // The response is the run receiver, so status and errorMsg below are read from it.
            repo.getAdvisors(request).run {
                if (this.status)
                    _advisorsFlow.emit(UiStates.Success(this))
                else _advisorsFlow.emit(
                    UiStates.Error(
                        t = Throwable(this.errorMsg),
                        error = this
                    )
                )
            }

        } catch (e: Exception) {
            _advisorsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun getSearchEmptyForAdvisors(request: Secret) {
        advisorsSearchEmptyFlow.emit(UiStates.Loading)
        try {
            val response = restService.getSearchEmptyForAdvisors(request)

            if (response.status) {
                advisorsSearchEmptyFlow.emit(UiStates.Success(response))
            } else {
                useCaseErrorHandler.handleError(response)
                advisorsSearchEmptyFlow.emit(
                    UiStates.Error(
                        Throwable(response.errorMsg)
                    )
                )
            }

        } catch (e: Exception) {
            advisorsSearchEmptyFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
