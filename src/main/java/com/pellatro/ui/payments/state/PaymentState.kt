package com.pellatro.ui.payments.state

import com.adyen.checkout.dropin.DropInResult

/**
 * The stage of the payment flow that PaymentManager publishes: IDLE, INITIALIZING (methods loaded,
 * Drop-in about to start), STARTED (a payment was sent), then FINISHED with the Drop-in result.
 */
data class PaymentState(val stage: Stage, val result: DropInResult? = null) {

    enum class Stage { IDLE, INITIALIZING, STARTED, FINISHED }

    companion object {
        val IDLE = PaymentState(Stage.IDLE)
        val INITIALIZING = PaymentState(Stage.INITIALIZING)
        val STARTED = PaymentState(Stage.STARTED)

        fun finished(result: DropInResult): PaymentState = PaymentState(Stage.FINISHED, result)
    }
}
