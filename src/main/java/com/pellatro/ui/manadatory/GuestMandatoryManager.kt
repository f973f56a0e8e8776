/*
 * Decides whether a clicked action runs now or is replaced by a mandatory sign-up prompt. The
 * decision depends on the user's guest or anonymous state in StateHolder. Both click handlers
 * share one throttle timestamp. Blocked clicks fetch screen info on the IO dispatcher and publish
 * each result through onShowMandatory.
 */
package com.pellatro.ui.manadatory

import com.pellatro.domain.cases.auth.GetMandatoryScreenInfoCase
import com.pellatro.domain.state.StateHolder
import com.pellatro.domain.state.ext.isAnonymous
import com.pellatro.domain.state.ext.isGuest
import com.pellatro.model.auth.MandatorySignUpErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GuestMandatoryManager @Inject constructor(
    private val getMandatoryCase: GetMandatoryScreenInfoCase,
    private val stateHolder: StateHolder,
): GuestMandatoryVM {

    private val mutableOnShowMandatory = MutableSharedFlow<MandatorySignUpErrorResponse>()
    override val onShowMandatory: SharedFlow<MandatorySignUpErrorResponse> = mutableOnShowMandatory.asSharedFlow()

    private var lastActionTimeMillis = 0L

    /**
     * The timestamp is updated even when the action is skipped, so steady rapid clicks keep
     * suppressing it. For example, clicks at 1000, 1400 and 1800 ms run only the first, because
     * each later check compares against the previous click, not the last run.
     */
    private fun throttle(action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        if (currentTime > (lastActionTimeMillis + 500)) {
            action.invoke()
        }
        lastActionTimeMillis = currentTime
    }

    override fun onAnonymousActionClicked(scope: CoroutineScope, action: () -> Unit) {
        throttle {
            // Both guests and anonymous users are gated here. Every result collected from the case
            // is emitted, and with no replay buffer an emission made while nothing collects is
            // dropped.
            if (stateHolder.isGuest() || stateHolder.isAnonymous()) {
                scope.launch(Dispatchers.IO) {
                    getMandatoryCase.get().collect {
                        mutableOnShowMandatory.emit(it.result)
                    }
                }
            } else {
                action.invoke()
            }
        }
    }

    override fun onMandatoryActionClicked(scope: CoroutineScope, action: () -> Unit) {
        throttle {
            // Only guests are gated here, so anonymous users run the action directly.
            if (stateHolder.isGuest()) {
                scope.launch(Dispatchers.IO) {
                    getMandatoryCase.get().collect {
                        mutableOnShowMandatory.emit(it.result)
                    }
                }
            } else {
                action.invoke()
            }
        }
    }

    companion object
}
