package com.pellatro.ui.readings.base_advisors

import com.pellatro.domain.state.StateHolder
import com.pellatro.model.home.Advisor
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import com.pellatro.ui.base.legacy.mvvm.ViewCallback
import javax.inject.Inject

/**
 * Base of the advisor-list view models (favourites, filter): the app state comes in by field
 * injection, after the subclass's constructor has run. The lists page expert/list by [PAGE_SIZE].
 */
abstract class BaseAdvisorsVM : BaseVM<ViewCallback>() {

    @Inject
    lateinit var stateHolder: StateHolder

    /** The page last asked for; 0 is the first. */
    protected var page = 0
        private set
    private var loading = false
    private var lastPage = false
    private var retry = false

    /** Asks expert/list for [count] of the list's advisors from [offset]. */
    protected abstract fun requestAdvisors(count: Int, offset: Int)

    protected fun loadFirstPage() {
        page = 0
        lastPage = false
        requestPage()
    }

    /** The next page, unless one is loading or the last one came. */
    fun loadNextPage() {
        if (loading || lastPage) return
        if (!retry) page++
        requestPage()
    }

    private fun requestPage() {
        loading = true
        retry = false
        requestAdvisors(PAGE_SIZE, page * PAGE_SIZE)
    }

    /** The advisors [shown] with the page that came (the first page replaces them). */
    protected fun withPage(shown: List<Advisor>, result: List<Advisor>): List<Advisor> {
        loading = false
        lastPage = result.size < PAGE_SIZE
        return if (page == 0) result else shown + result
    }

    /** The page failed: the next scroll asks again. */
    protected fun pageFailed() {
        loading = false
        retry = true
    }

    companion object {
        const val PAGE_SIZE = 6
    }
}
