/*
 * Implements CategoryRepo by calling RestService with freshly built default request objects, so no
 * method takes input. Only getCategoryFilter changes the result: it maps the service's
 * CategoriesFilterResponse through a private mapper to a plain list, while the rest return the
 * service's result as is.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.CategoriesFilterResponse
import com.pellatro.model.CategoryFilter
import com.pellatro.model.CategoryListRequest
import com.pellatro.model.FilterCategory
import com.pellatro.model.Secret
import com.pellatro.socket.model.Category
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject

class CategoryRepoImpl @Inject constructor(private val service: RestService) : CategoryRepo {

  override suspend fun getAdvisorsCategories(): BaseResponse<List<Category>> {
    return service.categories(CategoryListRequest())
  }

  /**
   * The map runs on each success; an error from the service Single passes through unmapped.
   */
  override fun getCategoryFilter(): Single<List<CategoryFilter>> {
    return service.getCategoryFilterRx(Secret())
      .map(CategoriesFilterMapper)
  }

  override suspend fun getFilterCategories(): BaseResponse<List<FilterCategory>> {
    return service.getFilterCategories(Secret())
  }

  override fun getSimpleCategories(): Single<BaseResponse<List<Category>>> {
    return service.categorySimpleList(CategoryListRequest())
  }

  override fun getSimpleCategoryFilter(): Single<BaseResponse<List<FilterCategory>>> {
    return service.getSimpleCategoryFilter(Secret())
  }

  /**
   * Stateless singleton reused for every map call; it keeps only the response's result field, as a
   * List.
   */
  private object CategoriesFilterMapper : Function<CategoriesFilterResponse, List<CategoryFilter>> {
    override fun apply(it: CategoriesFilterResponse): List<CategoryFilter> {
      return it.result.toList()
    }
  }
}
