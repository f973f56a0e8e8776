/*
 * Polls the payment status and publishes the result as UI states. handle() replaces any running
 * loop with a new one on an IO scope, which emits Loading and then collects the status flow. A
 * confirmed status writes the returned balance into the shared app state and emits Success. An
 * unconfirmed status waits and then collects again, but only while the payment manager still holds
 * a reference. Flow errors are logged and emitted as Error.
 */
package com.pellatro.ui.payments.complete

import com.pellatro.domain.cases.payment.GetPaymentStatusCase
import com.pellatro.domain.state.StateHolder
import com.pellatro.domain.state.model.AppState
import com.pellatro.logging.CLog
import com.pellatro.model.payments.PaymentStatusResponse
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.payments.PaymentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
class PaymentCompleteHandler @Inject constructor(
    private val stateHolder: StateHolder,
    private val getPaymentStatusCase: GetPaymentStatusCase,
    val paymentStateManager: PaymentManager,
) {

    /**
     * The default settings keep no replay, so states emitted while nobody collects are lost, and a
     * late subscriber sees only later states.
     */
    private val mutableShowSuccessView = MutableSharedFlow<UiStates<PaymentCompleteVM>>()
    val showSuccessView: SharedFlow<UiStates<PaymentCompleteVM>> = mutableShowSuccessView.asSharedFlow()

    private val scope = CoroutineScope(Dispatchers.IO)

    private var pollingJob: Job? = null

    /**
     * Each call cancels the previous polling loop and launches a new one in the scope.
     */
    fun handle() {
        CLog.i(
            "Payments",
            "${PaymentCompleteHandler::class.java.simpleName}@${Integer.toHexString(hashCode())} CompleteHandler was called"
        )
        pollingJob?.cancel()
        pollingJob = scope.launch {
            mutableShowSuccessView.emit(UiStates.Loading)
            collectPaymentStatus()
        }
    }

    private suspend fun collectPaymentStatus() {
        getPaymentStatusCase.get()
            .catch { CLog.e("Payments", it); mutableShowSuccessView.emit(UiStates.Error(it)) }
            .collect { onStatusResponse(it) }
    }

    private suspend fun onStatusResponse(response: PaymentStatusResponse) {
        if (response.status) {
            stateHolder.updateAppState { updateBalance(response, it) }
            mutableShowSuccessView.emit(UiStates.Success(PaymentCompleteVM(response)))
        } else {
            // Payment not confirmed yet: poll again while a payment is still in progress
            delay(1500)
            if (paymentStateManager.currentData?.reference != null) {
                collectPaymentStatus()
            }
        }
    }

    private fun updateBalance(response: PaymentStatusResponse, it: AppState) =
        it.copy(user = it.user?.copy(balance = response.balance))
}
