package com.pellatro.ui.readings.base_advisors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pellatro.R
import com.pellatro.domain.legacy.FavoriteUseCase
import com.pellatro.model.AddToFavouritesRequest
import com.pellatro.model.RemoveFromFavoriteRequest
import com.pellatro.model.home.Advisor
import com.pellatro.ui.base.UiStates
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.analytics.common.Events
import com.pellatro.util.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The heart of an advisor card, shared by the advisor lists: adds or takes out the favourite,
 * tracks the change from [source] and tells the list the advisor's new state.
 */
class FavoriteToggle(
    private val favoriteUseCase: FavoriteUseCase,
    private val analyticsV2: AnalyticsV2,
    private val resourceProvider: ResourceProvider,
    private val source: Int
) {

    /** The advisor id and whether it is now a favourite. */
    private val mutableChanged = MutableLiveData<Pair<Long, Boolean>>()
    val changed: LiveData<Pair<Long, Boolean>> = mutableChanged

    /** Collects the answers (the use case's flows keep nothing for late collectors); a failure's text goes to [onError]. */
    fun collect(scope: CoroutineScope, onError: (String) -> Unit) {
        scope.launch { favoriteUseCase.addToFavoriteFlow.collect { onState(it, true, onError) } }
        scope.launch { favoriteUseCase.removeFromFavoriteFlow.collect { onState(it, false, onError) } }
    }

    fun toggle(scope: CoroutineScope, advisor: Advisor) {
        scope.launch {
            if (advisor.isFavorite) favoriteUseCase.removeFromFavorites(RemoveFromFavoriteRequest(advisor.id))
            else favoriteUseCase.addToFavorites(AddToFavouritesRequest(advisor.id))
        }
    }

    private fun onState(state: UiStates<Long>, added: Boolean, onError: (String) -> Unit) {
        when (state) {
            is UiStates.Success -> {
                mutableChanged.value = state.data to added
                analyticsV2.trackEvent(
                    if (added) Events.trackProductsFavoriteAdded(state.data, source)
                    else Events.trackProductsFavoriteRemoved(state.data, source)
                )
            }
            is UiStates.Error -> onError(state.t.message ?: resourceProvider.getString(R.string.error_unknown))
            UiStates.Loading -> Unit
        }
    }
}
