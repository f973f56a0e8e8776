/*
 * Runs three server calls for one advisor and publishes each call's progress on its own shared
 * flow: first Loading, then Success or Error. Advisor details go through the repository, while
 * reviews and the notification switch go straight to the REST service. A failed status reply is
 * passed to the shared error handler before an Error state is sent, or in place of it. The flows
 * have no replay, so a collector must subscribe before a call starts to see its states.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.data.repository.legacy.AdvisorsRepo
import com.pellatro.model.BaseResponse
import com.pellatro.model.ExpertProfileRequest
import com.pellatro.model.ExpertProfileResponse
import com.pellatro.model.ExpertReviewsRequest
import com.pellatro.model.Review
import com.pellatro.model.offline.ExpertSetNotificationRequest
import com.pellatro.model.offline.SetNotificationType
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class AdvisorDetailsUseCaseImpl @Inject constructor(
    private val repo: AdvisorsRepo,
    private val restService: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler
): AdvisorDetailsUseCase {
    /**
     * Carries the whole response body, including its status and error fields, not only the
     * payload.
     */
    override val advisorDetailsFlow: MutableSharedFlow<UiStates<BaseResponse<ExpertProfileResponse>>> =
        MutableSharedFlow()

    /**
     * On success this holds the notification type taken from the request, not a value read back
     * from the server.
     */
    override val turnOnOffNotificationFlow: MutableSharedFlow<UiStates<SetNotificationType>> =
        MutableSharedFlow()

    /**
     * advisorReviews returns this same instance, so emitting through either name reaches the same
     * collectors.
     */
    private val advisorReviewsFlow: MutableSharedFlow<UiStates<List<Review>>> =
        MutableSharedFlow()

    override val advisorReviews: MutableSharedFlow<UiStates<List<Review>>>
        get() = advisorReviewsFlow

    override suspend fun getAdvisorReviews(request: ExpertReviewsRequest) {
        // With no replay or buffer, emit suspends until every current collector takes the state,
        // and with no collectors the state is dropped.
        advisorReviews.emit(UiStates.Loading)
        try {
            val response =
                restService.getAdvisorReviews(request)
            if (response.status) {
                // Only the result list is passed on. The response's status and message are left
                // out.
                advisorReviews.emit(UiStates.Success(response.result))
            } else {
                // The handler sees the failed response first. Collectors then get an Error that
                // wraps the server's message.
                useCaseErrorHandler.handleError(response)
                advisorReviews.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            // Exceptions from the call reach collectors as they are and do not go through the
            // error handler.
            advisorReviews.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun getAdvisorDetails(request: ExpertProfileRequest) {
        advisorDetailsFlow.emit(UiStates.Loading)
        try {
            val response =
                repo.getAdvisorDetails(request)
            if (response.status) {
                advisorDetailsFlow.emit(UiStates.Success(response))
            } else {
                useCaseErrorHandler.handleError(response)
                advisorDetailsFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            advisorDetailsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other two calls, the error handler runs here only for the account-required code.
     */
    override suspend fun turnOnOffNotification(request: ExpertSetNotificationRequest) {
        turnOnOffNotificationFlow.emit(UiStates.Loading)
        try {
            val response =
                restService.setExpertNotification(request)
            if (response.status) {
                // getByValue turns the request's raw type value back into the enum, so Success
                // echoes what was asked for.
                turnOnOffNotificationFlow.emit(
                    UiStates.Success(
                        SetNotificationType.getByValue(
                            (request.type)
                        )
                    )
                )
            } else if (response.errorCode == useCaseErrorHandler.ACCOUNT_REQUIRED) {
                // For this code no Error is emitted, so collectors are left with Loading as the
                // last state.
                useCaseErrorHandler.handleError(response)
            } else {
                // Any other failure code skips the handler and sends only an Error.
                turnOnOffNotificationFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            turnOnOffNotificationFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
