package com.pellatro.ui.readings.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellatro.R
import com.pellatro.domain.legacy.AdvisorsUseCase
import com.pellatro.domain.legacy.CouponsUseCase
import com.pellatro.domain.legacy.FavoriteUseCase
import com.pellatro.model.AddToFavouritesRequest
import com.pellatro.model.ExpertListRequest
import com.pellatro.model.RemoveFromFavoriteRequest
import com.pellatro.model.home.Advisor
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.manadatory.GuestMandatoryManager
import com.pellatro.ui.manadatory.GuestMandatoryVM
import com.pellatro.ui.readings.base_advisors.BaseAdvisorsVM
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.analytics.common.Events
import com.pellatro.util.resources.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The favourites tab: the user's favourite advisors (expert/list with is_favourite). Taking an
 * advisor out of the favourites drops the card.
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

    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError

    init {
        // The use cases' flows keep nothing for late collectors, so they are collected first.
        viewModelScope.launch {
            advisorsUseCase.advisorsFlow.collect { state ->
                mutableAdvisors.value = when (state) {
                    is UiStates.Success -> UiStates.Success(state.data.result.orEmpty())
                    is UiStates.Error -> UiStates.Error(state.t)
                    UiStates.Loading -> UiStates.Loading
                }
            }
        }
        viewModelScope.launch {
            favoriteUseCase.removeFromFavoriteFlow.collect { state ->
                when (state) {
                    is UiStates.Success -> {
                        val current = (advisors.value as? UiStates.Success)?.data.orEmpty()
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

    fun loadFavorites() {
        viewModelScope.launch {
            advisorsUseCase.getAdvisors(ExpertListRequest().apply {
                isFavourite = true
                count = PAGE_SIZE
                offset = 0
            })
        }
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

    private companion object {
        const val PAGE_SIZE = 50
        const val TRACKING_SOURCE = 2
    }
}
