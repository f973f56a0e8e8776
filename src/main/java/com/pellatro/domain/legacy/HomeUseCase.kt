/*
 * Contract for loading home page content; callers invoke getHomeContent and watch homeContentFlow
 * for UI states.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.home.HomeRequest
import com.pellatro.model.home.HomeResponse
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface HomeUseCase {

    val homeContentFlow: SharedFlow<UiStates<HomeResponse>>

    suspend fun getHomeContent(request: HomeRequest)

}
