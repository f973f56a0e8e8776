/*
 * Contract for observing the app state as a stream and persisting a replacement state.
 */
package com.pellatro.data.repository.state

import com.pellatro.domain.state.model.AppState
import kotlinx.coroutines.flow.Flow

interface StateRepository {

    fun getAppState(): Flow<AppState>

    suspend fun saveAppState(state: AppState)
}
