/*
 * Mixes suspend calls and RxJava Single calls for category and filter data, so callers pick the
 * style; a Single delivers its result only once subscribed.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.CategoryFilter
import com.pellatro.model.FilterCategory
import com.pellatro.socket.model.Category
import io.reactivex.rxjava3.core.Single

interface CategoryRepo {
  suspend fun getAdvisorsCategories(): BaseResponse<List<Category>>

  /**
   * Returns a bare list rather than a BaseResponse wrapper.
   */
  fun getCategoryFilter(): Single<List<CategoryFilter>>

  suspend fun getFilterCategories(): BaseResponse<List<FilterCategory>>

  fun getSimpleCategories(): Single<BaseResponse<List<Category>>>
  fun getSimpleCategoryFilter(): Single<BaseResponse<List<FilterCategory>>>
}
