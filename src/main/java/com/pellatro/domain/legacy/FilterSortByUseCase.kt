/*
 * Contract for loading sort-by filter options, whose results arrive as UiStates carrying a list on
 * a shared flow.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.FilterSortby
import com.pellatro.model.Secret
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface FilterSortByUseCase {

    val filterSortByFlow: SharedFlow<UiStates<List<FilterSortby>>>

    suspend fun getFilterSortBy(request: Secret)

}
