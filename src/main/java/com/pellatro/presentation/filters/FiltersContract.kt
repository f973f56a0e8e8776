/*
 * Defines the contract between the filters screen and its presenter. The presenter fetches the
 * filter values and passes each result back through the view's save methods, while the view keeps
 * track of the selected categories, languages and sort options itself.
 */
package com.pellatro.presentation.filters

import com.pellatro.model.CategoryFilter
import com.pellatro.model.LanguageFilter
import com.pellatro.model.PriceFilter
import com.pellatro.ui.base.presenter.MvpPresenter
import com.pellatro.ui.base.presenter.MvpView
import java.util.ArrayList

interface FiltersContract {
    interface View : MvpView {
        fun delCategoryFromSelected(id: String)
        fun addCategoryToSelected(id: String)
        fun addLanguageToSelected(code: String)
        fun delLanguageFromSelected(code: String)
        fun clearSelectedLanguages()
        fun clearSelectedCategories()
        fun addSortbyToSelected(code: String)
        fun delSortbyFromSelected(code: String)
        fun clearSelectedSortby()
        fun savePriceFilter(from: PriceFilter)
        fun saveLanguageResult(result: ArrayList<LanguageFilter>)
        fun saveCategoriesResult(result: ArrayList<CategoryFilter>)
        fun getFilters()
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * Starts the fetch of the filter data; the results arrive later, asynchronously, at the
         * view's save methods.
         */
        fun getPriceFilterValues()
    }
}
