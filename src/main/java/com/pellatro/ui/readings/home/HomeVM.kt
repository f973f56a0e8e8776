package com.pellatro.ui.readings.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellatro.domain.legacy.CouponsUseCase
import com.pellatro.domain.legacy.FavoriteUseCase
import com.pellatro.domain.legacy.HomeUseCase
import com.pellatro.model.home.Advisor
import com.pellatro.model.home.HomeRequest
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import com.pellatro.ui.base.legacy.mvvm.ViewCallback
import com.pellatro.ui.manadatory.GuestMandatoryManager
import com.pellatro.ui.manadatory.GuestMandatoryVM
import com.pellatro.ui.readings.base_advisors.FavoriteToggle
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.resources.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The home tab: the advisors the server's home screen ("screens") lists, and their favourite
 * toggle (a guest is sent to the mandatory sign-up instead).
 */
@HiltViewModel
class HomeVM @Inject constructor(
    private val homeUseCase: HomeUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val resourceProvider: ResourceProvider,
    private val couponsUseCase: CouponsUseCase,
    private val analyticsV2: AnalyticsV2,
    private val guestMandatoryManager: GuestMandatoryManager
) : BaseVM<ViewCallback>(), GuestMandatoryVM by guestMandatoryManager {

    private val mutableAdvisors = MutableLiveData<UiStates<List<Advisor>>>()
    val advisors: LiveData<UiStates<List<Advisor>>> = mutableAdvisors

    private val favorites = FavoriteToggle(favoriteUseCase, analyticsV2, resourceProvider, SOURCE_HOME)

    /** The advisor id and whether it is now a favourite. */
    val favoriteChanged: LiveData<Pair<Long, Boolean>> = favorites.changed

    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError

    init {
        // The use cases' flows keep nothing for late collectors, so they are collected first.
        viewModelScope.launch {
            homeUseCase.homeContentFlow.collect { state ->
                mutableAdvisors.value = when (state) {
                    is UiStates.Success -> UiStates.Success(state.data.advisors.orEmpty())
                    // The session ended (as right after a logout): the error handler starts a new
                    // one, and the main screen loads the tab again for it.
                    is UiStates.Error -> if (state.errorCode == SESSION_ENDED) UiStates.Loading else UiStates.Error(state.t)
                    UiStates.Loading -> UiStates.Loading
                }
            }
        }
        favorites.collect(viewModelScope) { mutableError.value = it }
    }

    fun loadHome() {
        viewModelScope.launch { homeUseCase.getHomeContent(HomeRequest()) }
    }

    fun onFavoriteClicked(advisor: Advisor) {
        onAnonymousActionClicked(viewModelScope) { favorites.toggle(viewModelScope, advisor) }
    }

    private companion object {
        const val SOURCE_HOME = 1
        const val SESSION_ENDED = 5
    }
}
