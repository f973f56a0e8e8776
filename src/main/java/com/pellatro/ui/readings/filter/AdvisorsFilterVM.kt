/*
 * Holds the state of a filtered advisors list: the applied filters in a LiveData, a separate draft
 * that the filter panel edits, the pages of advisors shown, and the option lists the panel offers.
 * The init block starts collecting every use case flow. start then fixes the opening filters, asks
 * each use case for its options and loads the first page. Paging is handled by BaseAdvisorsVM,
 * which calls requestAdvisors with a count and offset; pages come back through onAdvisors. Both
 * the list request and the draft count build their ExpertListRequest through request, so both
 * encode the filters the same way.
 */
package com.pellatro.ui.readings.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellatro.R
import com.pellatro.domain.legacy.AdvisorsUseCase
import com.pellatro.domain.legacy.CategoryUseCase
import com.pellatro.domain.legacy.CheckShowBannerState
import com.pellatro.domain.legacy.CouponsUseCase
import com.pellatro.domain.legacy.FavoriteUseCase
import com.pellatro.domain.legacy.FilterPriceUseCase
import com.pellatro.domain.legacy.FilterSortByUseCase
import com.pellatro.domain.legacy.LanguagesUseCase
import com.pellatro.domain.legacy.MethodsUseCase
import com.pellatro.domain.legacy.RandomAdvisorUseCase
import com.pellatro.model.ExpertListRequest
import com.pellatro.model.FilterCategory
import com.pellatro.model.FilterSortby
import com.pellatro.model.Language
import com.pellatro.model.Price
import com.pellatro.model.PriceFilter
import com.pellatro.model.Secret
import com.pellatro.model.categories_and_methods.FilterMethod
import com.pellatro.model.home.Advisor
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.manadatory.GuestMandatoryManager
import com.pellatro.ui.manadatory.GuestMandatoryVM
import com.pellatro.ui.readings.base_advisors.BaseAdvisorsVM
import com.pellatro.ui.readings.base_advisors.FavoriteToggle
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.analytics.common.Events
import com.pellatro.util.resources.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The advisors list with its filters (expert/list, paged by 6): the reading methods (call, chat,
 * online now) apply at once; languages, categories, price and sort are chosen in a draft whose
 * result count (advisors/count) is shown before it is applied. In category mode the category is
 * preselected, in new mode the newest-first sort. Any change of the applied filters starts again
 * at the first page.
 */
@HiltViewModel
class AdvisorsFilterVM @Inject constructor(
    private val advisorsUseCase: AdvisorsUseCase,
    private val categoryUseCase: CategoryUseCase,
    private val methodsUseCase: MethodsUseCase,
    private val couponsUseCase: CouponsUseCase,
    private val randomAdvisorUseCase: RandomAdvisorUseCase,
    private val languagesUseCase: LanguagesUseCase,
    private val filterPriceUseCase: FilterPriceUseCase,
    private val filterSortByUseCase: FilterSortByUseCase,
    private val resourceProvider: ResourceProvider,
    private val favoriteUseCase: FavoriteUseCase,
    private val guestMandatoryManager: GuestMandatoryManager,
    private val analyticsV2: AnalyticsV2
) : BaseAdvisorsVM(), GuestMandatoryVM by guestMandatoryManager {

    /** One set of filter choices; the sets keep each choice once. */
    data class Filters(
        val methods: Set<String> = emptySet(),
        val languages: Set<String> = emptySet(),
        val categories: Set<String> = emptySet(),
        val price: Pair<Float, Float>? = null,
        val sort: String? = null
    )

    /**
     * The filters the screen opened with, which clearFilters restores. They stay empty until start
     * sets them.
     */
    private var initialFilters = Filters()

    /**
     * The applied filters. Every list request reads them, and each change to them here is followed
     * by refresh.
     */
    private val mutableFilters = MutableLiveData(Filters())
    val filters: LiveData<Filters> = mutableFilters

    /** The choices of the open filter panel, not yet applied. */
    var draft = Filters()
        /**
         * Only editFilters, the toggle and select methods, and clearFilters replace the draft. The
         * list never loads from it until applyFilters copies it over.
         */
        private set

    private val mutableAdvisors = MutableLiveData<UiStates<List<Advisor>>>()
    val advisors: LiveData<UiStates<List<Advisor>>> = mutableAdvisors
    /**
     * The advisors of all pages loaded so far, merged by withPage in onAdvisors.
     */
    private var shown = listOf<Advisor>()

    private val mutableCount = MutableLiveData<Int>()
    /**
     * The draft's result count. Only successful count responses update it, so an error leaves the
     * last number in place.
     */
    val count: LiveData<Int> = mutableCount

    private val mutableMethods = MutableLiveData<List<FilterMethod>>()
    val methods: LiveData<List<FilterMethod>> = mutableMethods
    /**
     * These option lists are plain fields, not LiveData. A reader gets whatever has arrived so
     * far, and an empty list before that.
     */
    var languages = listOf<Language>()
        private set
    var categories = listOf<FilterCategory>()
        private set
    var sortOptions = listOf<FilterSortby>()
        private set
    /**
     * Stays null until the price flow succeeds. While it is null, selectPrice treats every range
     * as a filter.
     */
    var priceRange: PriceFilter? = null
        private set

    private val mutableBanner = MutableLiveData<CheckShowBannerState>()
    val banner: LiveData<CheckShowBannerState> = mutableBanner

    private val favorites = FavoriteToggle(favoriteUseCase, analyticsV2, resourceProvider, TRACKING_SOURCE)
    /**
     * Pairs of advisor id and its new favourite state, as reported by the shared toggle.
     */
    val favoriteChanged: LiveData<Pair<Long, Boolean>> = favorites.changed

    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError

    init {
        // The use cases' flows keep nothing for late collectors, so they are collected first.
        viewModelScope.launch { advisorsUseCase.advisorsFlow.collect(::onAdvisors) }
        viewModelScope.launch {
            // Only Success updates the count; Loading and Error states are dropped.
            advisorsUseCase.advisorsFilterCountFlow.collect { if (it is UiStates.Success) mutableCount.value = it.data.count }
        }
        viewModelScope.launch {
            methodsUseCase.filterMethodsFlow.collect { if (it is UiStates.Success) mutableMethods.value = it.data }
        }
        viewModelScope.launch {
            // Each group's languages are flattened and kept once per code, and the first one wins.
            // For example, groups [en, de] and [en, fr] give en, de, fr.
            languagesUseCase.languagesFlow.collect { state ->
                if (state is UiStates.Success) languages = state.data.flatMap { it.languages.orEmpty() }.distinctBy { it.code }
            }
        }
        viewModelScope.launch {
            categoryUseCase.filterCategoriesFlow.collect { if (it is UiStates.Success) categories = it.data }
        }
        viewModelScope.launch {
            filterSortByUseCase.filterSortByFlow.collect { if (it is UiStates.Success) sortOptions = it.data }
        }
        viewModelScope.launch {
            filterPriceUseCase.filterPriceFlow.collect { if (it is UiStates.Success) priceRange = it.data }
        }
        viewModelScope.launch {
            randomAdvisorUseCase.checkRandomCallBannerFlow.collect { if (it is UiStates.Success) mutableBanner.value = it.data }
        }
        // Failure messages from a favourite toggle are published on error.
        favorites.collect(viewModelScope) { mutableError.value = it }
    }

    /** Category mode preselects the category, new mode the newest-first sort. */
    fun start(categoryId: Int?, newAdvisors: Boolean) {
        // The category id goes in as its decimal string: 12 gives {"12"}, and null gives an empty
        // set.
        initialFilters = Filters(
            categories = setOfNotNull(categoryId?.toString()),
            sort = if (newAdvisors) SORT_NEWEST else null
        )
        // This is set before refresh below, so the first page is requested with these filters.
        mutableFilters.value = initialFilters
        // Each option load runs in its own coroutine. The results arrive through the flows
        // collected in init, in any order.
        viewModelScope.launch { methodsUseCase.getFilterMethods() }
        viewModelScope.launch { languagesUseCase.getLanguagesForFilter() }
        viewModelScope.launch { categoryUseCase.getFilterCategories() }
        viewModelScope.launch { filterSortByUseCase.getFilterSortBy(Secret()) }
        viewModelScope.launch { filterPriceUseCase.getFilterPrice(Secret()) }
        viewModelScope.launch { randomAdvisorUseCase.checkIfNeedShowBanner() }
        refresh()
    }

    /**
     * Delegates to BaseAdvisorsVM's loadFirstPage.
     */
    fun refresh() = loadFirstPage()

    /**
     * The base class supplies the page window. The applied filters fill in the rest, with empty
     * Filters used if the LiveData holds no value.
     */
    override fun requestAdvisors(count: Int, offset: Int) {
        val request = request(mutableFilters.value ?: Filters()).apply {
            this.count = count
            this.offset = offset
        }
        viewModelScope.launch { advisorsUseCase.getAdvisors(request) }
    }

    private fun onAdvisors(state: UiStates<com.pellatro.model.BaseResponse<List<Advisor>>>) {
        when (state) {
            is UiStates.Success -> {
                // withPage merges the new page into the shown list, and a null result counts as an
                // empty page.
                shown = withPage(shown, state.data.result.orEmpty())
                mutableAdvisors.value = UiStates.Success(shown)
                // The product-list-viewed event is tracked only for the first page.
                if (page == 0) analyticsV2.trackEvent(Events.trackProductListViewed(shown, 0))
            }
            is UiStates.Error -> {
                // The base class is told about the failed page before the error state is
                // published.
                pageFailed()
                mutableAdvisors.value = UiStates.Error(state.t)
            }
            // Loading is published only for the first page, so a later page's load leaves the
            // current list on screen.
            UiStates.Loading -> if (page == 0) mutableAdvisors.value = UiStates.Loading
        }
    }

    /** Call, chat and online-now apply at once. */
    fun toggleMethod(code: String) {
        val filters = mutableFilters.value ?: Filters()
        // Methods bypass the draft: the applied filters change and the list reloads at once.
        mutableFilters.value = filters.copy(methods = filters.methods.toggle(code))
        refresh()
    }

    fun editFilters() {
        // The panel starts from the applied filters, and their count is requested straight away.
        draft = mutableFilters.value ?: Filters()
        countDraft()
    }

    fun toggleLanguage(code: String) = changeDraft(draft.copy(languages = draft.languages.toggle(code)))

    fun toggleCategory(id: String) = changeDraft(draft.copy(categories = draft.categories.toggle(id)))

    /**
     * A new sort replaces the previous one; nothing here clears it back to null.
     */
    fun selectSort(code: String) = changeDraft(draft.copy(sort = code))

    fun selectPrice(from: Float, to: Float) {
        // Compared by value: only a range other than the server's full one filters.
        val full = priceRange?.let { it.from.toFloat() == from && it.to.toFloat() == to } ?: false
        // With a server range of 0 to 50, choosing 0f to 50f stores null, while 10f to 50f stores
        // the pair (10f, 50f).
        changeDraft(draft.copy(price = if (full) null else from to to))
    }

    private fun changeDraft(filters: Filters) {
        draft = filters
        countDraft()
    }

    /**
     * Each draft change sends its own count request, and whichever response arrives last sets
     * count.
     */
    private fun countDraft() {
        val request = request(draft)
        viewModelScope.launch { advisorsUseCase.getAdvisorFilterResultCount(request) }
    }

    fun applyFilters() {
        // The draft becomes the applied filters, and the list reloads from the first page.
        mutableFilters.value = draft
        refresh()
    }

    /** Back to the filters the screen opened with. */
    fun clearFilters() {
        // Both the draft and the applied filters go back to the opening ones. No count is
        // requested for the reset draft.
        draft = initialFilters
        mutableFilters.value = initialFilters
        refresh()
    }

    fun callRandomAdvisorClicked() {
        analyticsV2.trackEvent(Events.createEvent("Random call", "Banner click", null))
    }

    fun onFavoriteClicked(advisor: Advisor) {
        // The toggle runs through onAnonymousActionClicked, which comes from the delegated guest
        // manager.
        onAnonymousActionClicked(viewModelScope) { favorites.toggle(viewModelScope, advisor) }
    }

    /**
     * Call and chat map to service: call alone gives only_call, chat alone gives only_chat, and
     * both or neither give any. For example, {call, chat} sends any with chat available set to 1.
     */
    private fun request(filters: Filters) = ExpertListRequest().apply {
        val call = METHOD_CALL in filters.methods
        val chat = METHOD_CHAT in filters.methods
        service = when {
            call && !chat -> "only_call"
            chat && !call -> "only_chat"
            else -> "any"
        }
        setChatAvailable(if (chat) 1 else 0)
        isAvailableOnly = METHOD_ONLINE in filters.methods
        setLanguages(filters.languages.toList())
        setCategories(filters.categories.toList())
        // Price bounds are sent as float strings, so 10f becomes "10.0". A null price or a null
        // sort leaves that field unset.
        filters.price?.let { setPrice(Price(it.first.toString(), it.second.toString())) }
        filters.sort?.let { setSort(it) }
    }

    /**
     * Adds the value if it is absent and removes it if it is present: {a} toggled with b gives {a,
     * b}, and toggling b again gives {a}.
     */
    private fun Set<String>.toggle(value: String) = if (value in this) this - value else this + value

    companion object {
        /**
         * These method codes are matched in request. SORT_NEWEST is the sort code that start uses
         * in new mode.
         */
        const val METHOD_CALL = "call"
        const val METHOD_CHAT = "chat"
        const val METHOD_ONLINE = "online"
        const val SORT_NEWEST = "registration_desc"
        /**
         * Passed to FavoriteToggle as this screen's source.
         */
        private const val TRACKING_SOURCE = 3
    }
}
