/*
 * Fetches category lists from CategoryRepo and publishes each outcome as a UiStates value on one
 * of two shared flows. The filter and simple-category properties read straight through to the
 * repository. Callers must already be collecting a flow before calling its fetch method, since a
 * value emitted with no subscriber is dropped.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.repository.legacy.CategoryRepo
import com.pellatro.model.FilterCategory
import com.pellatro.socket.model.Category
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class CategoryUseCaseImpl @Inject constructor(
    private val categoryRepo: CategoryRepo,
    private val errorHandler: UseCaseErrorHandler,
) : CategoryUseCase {

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the value.
     */
    override val categoriesFlow: MutableSharedFlow<UiStates<List<Category>>> = MutableSharedFlow()

    override val filterCategoriesFlow: MutableSharedFlow<UiStates<List<FilterCategory>>> = MutableSharedFlow()

    override suspend fun getAdvisorsCategories() {
        try {
            val response = categoryRepo.getAdvisorsCategories()
            if (response.status) {
                categoriesFlow.emit(UiStates.Success(response.result))
            } else {
                // The error handler sees the failed response before the Error state carrying
                // errorMsg is emitted.
                errorHandler.handleError(response)
                categoriesFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            categoriesFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    /**
     * A getter with no backing field, so each read calls the repository again.
     */
    override val categoryFilter get() = categoryRepo.getCategoryFilter()

    override suspend fun getFilterCategories() {
        try {
            val response = categoryRepo.getFilterCategories()
            if (response.status){
                filterCategoriesFlow.emit(UiStates.Success(response.result))
            } else {
                errorHandler.handleError(response)
                filterCategoriesFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            filterCategoriesFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override val simpleCategories get() = categoryRepo.getSimpleCategories()

    override val simpleCategoryFilter get() = categoryRepo.getSimpleCategoryFilter()

}
