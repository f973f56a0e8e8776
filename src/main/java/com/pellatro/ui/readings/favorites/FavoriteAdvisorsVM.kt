/*
 * Holds the favourites list as a UiStates LiveData and feeds it from two use-case flows collected
 * in init. Advisor pages from AdvisorsUseCase are merged onto what is already shown, and
 * successful removals from FavoriteUseCase filter the removed advisor out. Paging state lives in
 * BaseAdvisorsVM, which calls requestAdvisors with a count and an offset. The result comes back
 * through the collected flow rather than as a return value. An error becomes an Error state only
 * when nothing is shown yet; otherwise it is a one-off message in error.
 */
package com.pellatro.ui.readings.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellatro.R
import com.pellatro.domain.legacy.AdvisorsUseCase
import com.pellatro.domain.legacy.CouponsUseCase
import com.pellatro.domain.legacy.FavoriteUseCase
import com.pellatro.model.ExpertListRequest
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
 * The favourites tab: the user's favourite advisors (expert/list with is_favourite), paged by 6
 * like the other advisor lists. Taking an advisor out of the favourites drops the card.
 */
@HiltViewModel
class FavoriteAdvisorsVM @Inject constructor(
    private val advisorsUseCase: AdvisorsUseCase,
    private val couponsUseCase: CouponsUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val resourceProvider: ResourceProvider,
    private val analyticsV2: AnalyticsV2,
    private val guestMandatoryManager: GuestMandatoryManager
) : BaseAdvisorsVM(), GuestMandatoryVM by guestMandatoryManager {

    private val mutableAdvisors = MutableLiveData<UiStates<List<Advisor>>>()
    val advisors: LiveData<UiStates<List<Advisor>>> = mutableAdvisors

    /**
     * Carries one-off messages that must not replace a list already on screen.
     */
    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError

    /** Only its toggle: a favourite taken out here drops its card (the collector below). */
    private val favorites = FavoriteToggle(favoriteUseCase, analyticsV2, resourceProvider, TRACKING_SOURCE)

    init {
        // The use cases' flows keep nothing for late collectors, so they are collected first.
        viewModelScope.launch {
            advisorsUseCase.advisorsFlow.collect { state ->
                when (state) {
                    is UiStates.Success -> {
                        // Each new page is merged by withPage onto the list already shown; with no
                        // list yet (Loading or Error) the merge starts from an empty list.
                        val shown = (advisors.value as? UiStates.Success)?.data.orEmpty()
                        mutableAdvisors.value = UiStates.Success(withPage(shown, state.data.result.orEmpty()))
                    }
                    is UiStates.Error -> {
                        pageFailed()
                        // With a list already on screen, a failed page keeps that list and only
                        // reports the message; with none, the state becomes Error.
                        if (advisors.value is UiStates.Success) mutableError.value =
                            state.t.message ?: resourceProvider.getString(R.string.error_unknown)
                        else mutableAdvisors.value = UiStates.Error(state.t)
                    }
                    // Loading is shown only while page is 0, so fetching later pages does not
                    // blank the list.
                    UiStates.Loading -> if (page == 0) mutableAdvisors.value = UiStates.Loading
                }
            }
        }
        viewModelScope.launch {
            favoriteUseCase.removeFromFavoriteFlow.collect { state ->
                when (state) {
                    is UiStates.Success -> {
                        val current = (advisors.value as? UiStates.Success)?.data.orEmpty()
                        // A successful removal carries the advisor id, which is filtered out of
                        // the shown list; the other cards keep their order.
                        mutableAdvisors.value = UiStates.Success(current.filter { it.id != state.data })
                        analyticsV2.trackEvent(Events.trackProductsFavoriteRemoved(state.data, TRACKING_SOURCE))
                    }
                    is UiStates.Error -> mutableError.value =
                        state.t.message ?: resourceProvider.getString(R.string.error_unknown)
                    UiStates.Loading -> Unit
                }
            }
        }
    }

    fun loadFavorites() = loadFirstPage()

    /**
     * Called by BaseAdvisorsVM with the page size and offset; for example, count 6 and offset 12
     * asks for favourites 13 to 18.
     */
    override fun requestAdvisors(count: Int, offset: Int) {
        val request = ExpertListRequest().apply {
            isFavourite = true
            this.count = count
            this.offset = offset
        }
        viewModelScope.launch { advisorsUseCase.getAdvisors(request) }
    }

    fun onFavoriteClicked(advisor: Advisor) {
        // The toggle runs inside onAnonymousActionClicked, which is provided by
        // guestMandatoryManager; a removal then reaches the removeFromFavoriteFlow collector
        // above.
        onAnonymousActionClicked(viewModelScope) { favorites.toggle(viewModelScope, advisor) }
    }

    private companion object {
        /**
         * Passed both to FavoriteToggle and to the removal event, so both report this screen with
         * the same source value.
         */
        const val TRACKING_SOURCE = 2
    }
}
