/*
 * Stores a single AppState as Gson JSON under one key in a Preferences DataStore file and reads it
 * back as a Flow. Saving overwrites that key, and every DataStore emission is mapped back to an
 * AppState. A missing, empty or unparsable value becomes a default AppState.
 */
package com.pellatro.data.repository.state

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.gson.Gson
import com.pellatro.domain.state.model.AppState
import com.pellatro.logging.CLog
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StateRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : StateRepository {

    private val stateKey = stringPreferencesKey("state_app")
    private val gson = Gson()

    /**
     * produceFile resolves the file from the application context, so every instance points at the
     * same file name.
     */
    private val stateDataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { context.preferencesDataStoreFile("storage_app_state") }
    )


    override fun getAppState(): Flow<AppState> =
        stateDataStore.data.map { settings ->

            val type = settings[stateKey]

            if (!type.isNullOrEmpty()) {
                try {
                    gson.fromJson(type, AppState::class.java)
                } catch (e: Exception) {
                    // Parse errors are logged and replaced with the default, so the flow keeps
                    // emitting instead of ending with the exception.
                    CLog.e("State", e)
                    // return default value when the stored state can't be parsed
                    AppState()
                }
            } else
                AppState()

        }

    override suspend fun saveAppState(state: AppState) {
        // edit is an atomic transaction, and the whole JSON value is replaced rather than merged
        // field by field.
        stateDataStore.edit { settings ->
            settings[stateKey] = gson.toJson(state)
        }
    }
}
