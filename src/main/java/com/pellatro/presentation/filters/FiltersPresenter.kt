/*
 * Loads price, language and category filter options from the REST service and hands each result to
 * the attached view. getPriceFilterValues fires three independent asynchronous requests, so their
 * callbacks may reach the view in any order. A failed request or a null response leaves the view
 * untouched.
 */
package com.pellatro.presentation.filters

import com.pellatro.model.CategoriesFilterResponse
import com.pellatro.model.LanguageFilter
import com.pellatro.model.LanguageFilterResponse
import com.pellatro.model.PriceFilterResponse
import com.pellatro.model.Secret
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.ui.base.presenter.BasePresenter

class FiltersPresenter(requestTag: Any?) : BasePresenter<FiltersContract.View>(),
        FiltersContract.Presenter {
    /**
     * Passes the constructor tag to the base presenter through setRequestTag before any request is
     * made.
     */
    init {
        setRequestTag(requestTag)
    }

    override fun getPriceFilterValues() {

        restService.getPriceFilter(Secret())
            .enqueue(object : CancelableCallback<PriceFilterResponse>() {
                override fun onResponse(response: PriceFilterResponse?) {
                    if (response != null) {
                        response.toString()
                        view.savePriceFilter(response.result)
                    }
                }

                // Errors are ignored, so the view gets no price data when this call fails.
                override fun onError(error: Throwable?) {
                }
            })

        restService.getLanguageFilter(Secret())
            .enqueue(object : CancelableCallback<LanguageFilterResponse>() {
                override fun onResponse(response: LanguageFilterResponse?) {
                    if (response != null) {
                        val list = arrayListOf<LanguageFilter>()
                        // Copies each response item's alias, name and languages into a new
                        // LanguageFilter, so the view receives a freshly built ArrayList.
                        response.result.map { list.add(LanguageFilter(it.alias, it.name, it.languages)) }
                        view.saveLanguageResult(list)
                    }
                }

                override fun onError(error: Throwable?) {
                }
            })

        restService.getCategoryFilter(Secret())
            .enqueue(object : CancelableCallback<CategoriesFilterResponse>() {
                override fun onResponse(response: CategoriesFilterResponse?) {
                    if (response != null) {
                        // Category results are passed through without conversion, unlike the
                        // language results.
                        view.saveCategoriesResult(response.result)
                    }
                }

                override fun onError(error: Throwable?) {
                }
            })

    }
}
