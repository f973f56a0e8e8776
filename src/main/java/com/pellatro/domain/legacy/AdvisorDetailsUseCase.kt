/*
 * Declares three suspend operations and three shared flows of UI states for an advisor's profile,
 * reviews and notification setting.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.ExpertProfileRequest
import com.pellatro.model.ExpertProfileResponse
import com.pellatro.model.ExpertReviewsRequest
import com.pellatro.model.Review
import com.pellatro.model.offline.ExpertSetNotificationRequest
import com.pellatro.model.offline.SetNotificationType
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface AdvisorDetailsUseCase {
    val advisorDetailsFlow: SharedFlow<UiStates<BaseResponse<ExpertProfileResponse>>>
    /**
     * Notification results carry a bare SetNotificationType, not a BaseResponse.
     */
    val turnOnOffNotificationFlow: SharedFlow<UiStates<SetNotificationType>>
    /**
     * Reviews come as a plain list, without the BaseResponse wrapper that details use.
     */
    val advisorReviews: SharedFlow<UiStates<List<Review>>>

    suspend fun getAdvisorDetails(request: ExpertProfileRequest)
    suspend fun turnOnOffNotification(request: ExpertSetNotificationRequest)
    suspend fun getAdvisorReviews(request: ExpertReviewsRequest)
}
