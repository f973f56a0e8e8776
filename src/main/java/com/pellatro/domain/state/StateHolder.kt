package com.pellatro.domain.state

import com.pellatro.data.repository.state.StateRepository
import com.pellatro.domain.state.model.AppState
import com.pellatro.domain.state.model.CounterState
import com.pellatro.domain.state.model.TopBannerState
import com.pellatro.logging.CLog
import com.pellatro.logging.entries.ObjectEntry
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.Synchronized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class StateHolder @Inject constructor(
    private val repository: StateRepository
) {

    private val scope = CoroutineScope(Dispatchers.Main)

    private val appStateMutex = Mutex()

    /**
     * Eagerly started, so app.value holds the saved state before any collector subscribes.
     */
    val app: StateFlow<AppState> = repository.getAppState()
        .onEach { CLog.i("State", ObjectEntry("App", it)) }
        .stateIn(scope, SharingStarted.Eagerly, AppState())

    private val countersSource = MutableStateFlow(CounterState())

    val counters: StateFlow<CounterState> = countersSource
        .onEach { CLog.i("State", ObjectEntry("Counters", it)) }
        .stateIn(scope, SharingStarted.Eagerly, CounterState())

    private val topBannerSource = MutableStateFlow(TopBannerState())

    /**
     * Lazily started. Until the first collector subscribes, topBanner.value stays TopBannerState()
     * and is not updated.
     */
    val topBanner: StateFlow<TopBannerState> = topBannerSource
        .onEach { CLog.i("State", ObjectEntry("TopBanner", it)) }
        .stateIn(scope, SharingStarted.Lazily, TopBannerState())

    // App state is persisted through the repository; the shared flow picks up the saved value.
    @Synchronized
    fun updateAppState(reducer: Reducer<AppState>): Job = scope.launch(Dispatchers.IO) {
        // Runs on IO one update at a time, against the state currently read from the repository.
        appStateMutex.withLock {
            val current = repository.getAppState().first()
            val state = reducer.reduce(current)
            // An equal result skips the repository write.
            if (state == current) return@launch
            repository.saveAppState(state)
        }
    }

    @Synchronized
    fun updateCounters(reducer: Reducer<CounterState>): Job = scope.launch(Dispatchers.IO) {
        // Each counter comes from its own answer, on its own thread: the reduction is applied
        // atomically, so one counter's update can't put back another's older value.
        countersSource.update { reducer.reduce(it) }
    }

    @Synchronized
    fun updateTopBanner(reducer: Reducer<TopBannerState>): Job = scope.launch(Dispatchers.IO) {
        val state = reducer.reduce(topBannerSource.value)
        if (state == topBannerSource.value) return@launch
        if (state != topBannerSource.value) topBannerSource.emit(state)
    }
}
