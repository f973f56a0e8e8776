/*
 * Describes advisor listing, filter-result counting and empty-search lookups, each as a suspend
 * call paired with a read-only SharedFlow of UI states. Callers start a request with the suspend
 * function and read its outcome from the matching flow, not from a return value.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyArrayResponse
import com.pellatro.model.ExpertListRequest
import com.pellatro.model.Secret
import com.pellatro.model.advisors.SearchEmptyResponse
import com.pellatro.model.home.Advisor
import com.pellatro.socket.model.Expert
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface AdvisorsUseCase {
    suspend fun getAdvisors(request: ExpertListRequest)

    val advisorsFlow: SharedFlow<UiStates<BaseResponse<List<Advisor>>>>

    /**
     * Its results go to advisorsFilterCountFlow, whose payload is an EmptyArrayResponse and not a
     * list of advisors.
     */
    suspend fun getAdvisorFilterResultCount(request: ExpertListRequest)

    val advisorsFilterCountFlow: SharedFlow<UiStates<BaseResponse<EmptyArrayResponse>>>

    /**
     * No function in this interface is paired with this flow.
     */
    val newAdvisorsFlow: SharedFlow<UiStates<BaseResponse<List<Expert>>>>

    suspend fun getSearchEmptyForAdvisors(request: Secret)

    val advisorsSearchEmptyFlow: SharedFlow<UiStates<BaseResponse<SearchEmptyResponse>>>

}
