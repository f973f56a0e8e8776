/*
 * Declares suspend calls to add and remove favourites. Each call is paired with a read-only shared
 * flow of UiStates that carries a Long.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.AddToFavouritesRequest
import com.pellatro.model.RemoveFromFavoriteRequest
import com.pellatro.ui.base.UiStates

import kotlinx.coroutines.flow.SharedFlow

interface FavoriteUseCase {
    val removeFromFavoriteFlow: SharedFlow<UiStates<Long>>
    val addToFavoriteFlow: SharedFlow<UiStates<Long>>

    suspend fun removeFromFavorites(request : RemoveFromFavoriteRequest)
    suspend fun addToFavorites(request : AddToFavouritesRequest)
}
