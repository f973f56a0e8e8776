/*
 * Fetches the filter methods from the REST service and publishes the outcome as UI states on a
 * shared flow, passing unsuccessful responses to the error handler first. The flow has no replay,
 * so callers should collect filterMethodsFlow before calling getFilterMethods or the emitted state
 * is lost.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.Secret
import com.pellatro.model.categories_and_methods.FilterMethod
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class MethodsUseCaseImpl @Inject constructor(
    private val restService: RestService,
    private val errorHandler: UseCaseErrorHandler
) : MethodsUseCase {

    override val filterMethodsFlow = MutableSharedFlow<UiStates<List<FilterMethod>>>()

    override suspend fun getFilterMethods() {
        try {
            val response = restService.getFilterMethods(Secret())
            // When status is false, errorMsg becomes the Error's throwable message, and no Loading
            // state is emitted beforehand.
            if (response.status) {
                filterMethodsFlow.emit(UiStates.Success(response.result))
            } else {
                errorHandler.handleError(response)
                filterMethodsFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            filterMethodsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

}
