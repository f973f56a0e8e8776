/*
 * Loads filter languages through the languages repository and publishes the outcome on a shared
 * flow without replay. Unlike the other use cases here, no Loading state is emitted, so each call
 * yields just one Success or Error. A failed status reaches the shared error handler before its
 * Error state.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.repository.legacy.LanguagesRepo
import com.pellatro.model.LanguageFilter
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class LanguagesUseCaseImpl @Inject constructor(
    private val languagesRepo: LanguagesRepo,
    private val useCaseErrorHandler: UseCaseErrorHandler,
) : LanguagesUseCase {

    override val languagesFlow: MutableSharedFlow<UiStates<List<LanguageFilter>>> = MutableSharedFlow()

    override suspend fun getLanguagesForFilter() {
        try {
            val response = languagesRepo.getLanguagesForFilter()
            if (response.status) {
                languagesFlow.emit(UiStates.Success(response.result))
            } else {
                useCaseErrorHandler.handleError(response)
                languagesFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            languagesFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

}
