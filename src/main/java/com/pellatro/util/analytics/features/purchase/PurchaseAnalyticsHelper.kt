package com.pellatro.util.analytics.features.purchase

import com.pellatro.util.analytics.common.AnalyticsEvent
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.pref.SharedPrefManager

/**
 * Tracks balance purchases: startPurchase when a payment is sent, balanceTopUp when the socket
 * reports the new balance.
 */
class PurchaseAnalyticsHelper(
    private val analytics: AnalyticsV2,
    private val prefManager: SharedPrefManager
) {

    private var pendingMethod: String? = null
    private var pendingAmount: Double? = null

    fun startPurchase(paymentMethod: String, amount: Double) {
        pendingMethod = paymentMethod
        pendingAmount = amount
        analytics.trackEvent(
            AnalyticsEvent(
                "Checkout Started", mapOf(
                    "user_id" to prefManager.getUserId(),
                    "payment_method" to paymentMethod,
                    "value" to amount
                )
            )
        )
    }

    /**
     * A new balance after a started purchase completes it: the order is tracked and
     * onTracked(true) is called (the caller then reloads the super properties). Without a
     * started purchase nothing is tracked and onTracked(false) is called.
     */
    fun balanceTopUp(balance: Float, onTracked: (Boolean) -> Boolean) {
        val amount = pendingAmount
        if (amount == null) {
            onTracked(false)
            return
        }
        analytics.trackEvent(
            AnalyticsEvent(
                "Order Completed", mapOf(
                    "user_id" to prefManager.getUserId(),
                    "payment_method" to pendingMethod,
                    "value" to amount,
                    "balance" to balance
                )
            )
        )
        pendingMethod = null
        pendingAmount = null
        onTracked(true)
    }

    companion object {

        /**
         * The payment method type of the payment request as analytics names it: "scheme" (cards)
         * is "card", an empty type "unknown", others as they are.
         */
        @JvmStatic
        fun formattedPaymentMethod(type: String): String = when (type) {
            "scheme" -> "card"
            "" -> "unknown"
            else -> type
        }
    }
}
