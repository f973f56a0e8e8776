/*
 * Fetches price-filter data and publishes it on a shared flow. The flow gets Loading first, then
 * Success with the response result, or Error. Because the flow has no replay, collectors must
 * subscribe before getFilterPrice runs.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.PriceFilter
import com.pellatro.model.Secret
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class FilterPriceUseCaseImpl @Inject constructor(
    service: RestService,
    useCaseErrorHandler: UseCaseErrorHandler
) : FilterPriceUseCase {

    private val restService = service
    private val errorHandler = useCaseErrorHandler

    override val filterPriceFlow = MutableSharedFlow<UiStates<PriceFilter>>()

    override suspend fun getFilterPrice(request: Secret) {
        filterPriceFlow.emit(UiStates.Loading)

        try {
            val response = restService.getFilterPrice(request)
            if (response.status) {
                filterPriceFlow.emit(UiStates.Success(response.result))
            } else {
                errorHandler.handleError(response)
                // Unlike the favourite calls, every failed status emits Error after handleError,
                // including account-related codes.
                filterPriceFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            filterPriceFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
