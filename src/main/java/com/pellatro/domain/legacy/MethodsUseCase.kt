/*
 * Contract for loading filter methods; calling getFilterMethods delivers UI states on
 * filterMethodsFlow.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.categories_and_methods.FilterMethod
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface MethodsUseCase {

    val filterMethodsFlow: SharedFlow<UiStates<List<FilterMethod>>>

    suspend fun getFilterMethods()

}
