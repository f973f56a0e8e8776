/*
 * Contract for loading price-filter data, whose results arrive as UiStates on a flow instead of a
 * return value.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.PriceFilter
import com.pellatro.model.Secret
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface FilterPriceUseCase {

    val filterPriceFlow: SharedFlow<UiStates<PriceFilter>>

    suspend fun getFilterPrice(request: Secret)

}
