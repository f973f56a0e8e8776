package com.pellatro.domain.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.CategoryFilter
import com.pellatro.model.FilterCategory
import com.pellatro.socket.model.Category
import com.pellatro.ui.base.UiStates
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.SharedFlow

/**
 * Declares category sources in two styles: RxJava Singles that deliver on subscription, and
 * suspend calls whose outcomes appear on the shared flows.
 */
interface CategoryUseCase {

    val categoryFilter: Single<List<CategoryFilter>>
    val filterCategoriesFlow: SharedFlow<UiStates<List<FilterCategory>>>
    val categoriesFlow: SharedFlow<UiStates<List<Category>>>

    /**
     * Outcome is delivered through filterCategoriesFlow rather than returned.
     */
    suspend fun getFilterCategories()

    /**
     * Outcome is delivered through categoriesFlow rather than returned.
     */
    suspend fun getAdvisorsCategories()

    val simpleCategoryFilter: Single<BaseResponse<List<FilterCategory>>>

    val simpleCategories: Single<BaseResponse<List<Category>>>
}
