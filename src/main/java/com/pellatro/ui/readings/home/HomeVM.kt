package com.pellatro.ui.readings.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellatro.R
import com.pellatro.domain.legacy.CouponsUseCase
import com.pellatro.domain.legacy.FavoriteUseCase
import com.pellatro.domain.legacy.HomeUseCase
import com.pellatro.model.AddToFavouritesRequest
import com.pellatro.model.RemoveFromFavoriteRequest
import com.pellatro.model.home.Advisor
import com.pellatro.model.home.HomeRequest
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import com.pellatro.ui.base.legacy.mvvm.ViewCallback
import com.pellatro.ui.manadatory.GuestMandatoryManager
import com.pellatro.ui.manadatory.GuestMandatoryVM
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.analytics.common.Events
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

    /** The advisor id and whether it is now a favourite. */
    private val mutableFavoriteChanged = MutableLiveData<Pair<Long, Boolean>>()
    val favoriteChanged: LiveData<Pair<Long, Boolean>> = mutableFavoriteChanged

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
        viewModelScope.launch {
            favoriteUseCase.addToFavoriteFlow.collect { onFavoriteState(it, true) }
        }
        viewModelScope.launch {
            favoriteUseCase.removeFromFavoriteFlow.collect { onFavoriteState(it, false) }
        }
    }

    fun loadHome() {
        viewModelScope.launch { homeUseCase.getHomeContent(HomeRequest()) }
    }

    fun onFavoriteClicked(advisor: Advisor) {
        onAnonymousActionClicked(viewModelScope) {
            viewModelScope.launch {
                if (advisor.isFavorite) {
                    favoriteUseCase.removeFromFavorites(RemoveFromFavoriteRequest(advisor.id))
                } else {
                    favoriteUseCase.addToFavorites(AddToFavouritesRequest(advisor.id))
                }
            }
        }
    }

    private fun onFavoriteState(state: UiStates<Long>, added: Boolean) {
        when (state) {
            is UiStates.Success -> {
                mutableFavoriteChanged.value = state.data to added
                analyticsV2.trackEvent(
                    if (added) Events.trackProductsFavoriteAdded(state.data, SOURCE_HOME)
                    else Events.trackProductsFavoriteRemoved(state.data, SOURCE_HOME)
                )
            }
            is UiStates.Error -> mutableError.value =
                state.t.message ?: resourceProvider.getString(R.string.error_unknown)
            UiStates.Loading -> Unit
        }
    }

    private companion object {
        const val SOURCE_HOME = 1
        const val SESSION_ENDED = 5
    }
}
