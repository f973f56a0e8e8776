/*
 * Fetches sort-by options from the REST service and reports each stage of the request on a shared
 * flow. Each call emits Loading, then one Success or Error. The flow keeps no replay, so
 * collectors must subscribe before the call.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.FilterSortby
import com.pellatro.model.Secret
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class FilterSortByUseCaseImpl @Inject constructor(
    private val service: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler,
) : FilterSortByUseCase {

    override val filterSortByFlow: MutableSharedFlow<UiStates<List<FilterSortby>>> = MutableSharedFlow()

    override suspend fun getFilterSortBy(request: Secret) {
        filterSortByFlow.emit(UiStates.Loading)
        try {
            val response = service.getSortByOptions(request)
            if (response.status) {
                filterSortByFlow.emit(UiStates.Success(response.result))
            } else {
                useCaseErrorHandler.handleError(response)
                // The error handler runs before the Error state is emitted, so any work it does
                // comes first.
                filterSortByFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            filterSortByFlow.emit(UiStates.Error(e))
        }
    }

}
