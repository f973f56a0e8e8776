/*
 * Contract for fetching filter languages, whose results arrive as UI states on languagesFlow.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.LanguageFilter
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface LanguagesUseCase {

    val languagesFlow: SharedFlow<UiStates<List<LanguageFilter>>>

    suspend fun getLanguagesForFilter()

}
