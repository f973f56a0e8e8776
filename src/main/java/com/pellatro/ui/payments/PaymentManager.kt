/*
 * Tracks the state of one payment flow and passes drop-in, redirect and deep-link events on to
 * observers. The expected order is: onPaymentInit stores the amount and sets INITIALIZING,
 * onPaymentStarted logs analytics from the request JSON and sets STARTED, and onPaymentResponse
 * stores the server response. Redirect URLs and deep-link outcomes go out on shared flows, and a
 * Complete deep link also goes through onDropInResult to set the finished state. onResultShown
 * clears the stored amount, JSON and response and returns the state to IDLE.
 */
package com.pellatro.ui.payments

import android.net.Uri
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import com.pellatro.logging.CLog
import com.pellatro.model.BaseResponse
import com.pellatro.model.adyen_payment.payment_methods.Amount
import com.pellatro.model.adyen_payment.payments.PaymentsResponse
import com.pellatro.ui.payments.adyen.DropInResultType
import com.pellatro.ui.payments.redirect.DeepLinkResult
import com.pellatro.ui.payments.state.PaymentState
import com.pellatro.util.analytics.features.purchase.PurchaseAnalyticsHelper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

@Singleton
class PaymentManager @Inject constructor(
    private val analytics: PurchaseAnalyticsHelper,
) : DropInCallback {

    /**
     * Starts as IDLE, and only emitState writes it.
     */
    private val mutableState = MutableStateFlow(PaymentState.IDLE)
    private val stateFlow: StateFlow<PaymentState> = mutableState.asStateFlow()
    /**
     * These shared flows have no replay and no buffer, so emit waits for current collectors, and a
     * value emitted while nothing collects is lost.
     */
    private val mutableRedirect = MutableSharedFlow<String>()
    private val mutableDeepLinkResults = MutableSharedFlow<DeepLinkResult>()

    private var paymentJson: JSONObject? = null
    var currentAmount: Amount? = null
        private set

    var staticType: String? = null
        private set
    var staticValue: Long? = null
        private set

    var currentData: PaymentsResponse? = null
        private set

    val state: StateFlow<PaymentState>
        get() = stateFlow

    val redirectFinished: SharedFlow<DeepLinkResult> = mutableDeepLinkResults.asSharedFlow()
    val redirect: SharedFlow<String> = mutableRedirect.asSharedFlow()

    /**
     * The state is published before the call returns; only the log line runs in its own coroutine
     * on the Default dispatcher.
     */
    private fun emitState(state: PaymentState) {
        mutableState.value = state
        CoroutineScope(Dispatchers.Default).launch {
            val shortId = javaClass.simpleName + "@" + Integer.toHexString(hashCode())
            CLog.i("Payments", "$shortId | Payment flow status changed to $state")
        }
    }

    /**
     * Divides the nested value by 100, so {"amount":{"value":1999}} gives 19.99. A non-object
     * amount gives -1.0, and a missing "amount" key makes get throw JSONException.
     */
    fun JSONObject.correctAmount(): Double {
        val amount = get("amount")
        return when {
            amount is JSONObject -> amount.getDouble("value") / 100
            else -> -1.0
        }
    }

    fun onDeepLink(data: Uri) = CoroutineScope(Dispatchers.Default).launch {
        val type = data.getQueryParameter("type")
        val resultCode = data.getQueryParameter("resultCode")
        // Only a Complete type updates the payment state. Every deep link emits Finished on
        // redirectFinished, and a missing resultCode becomes "EMPTY".
        if (DropInResultType.parseFromString(type) == DropInResultType.Complete) {
            val shortId = javaClass.simpleName + "@" + Integer.toHexString(hashCode())
            CLog.i("Payments", "$shortId Payment deeplink - Final: $resultCode")
            onDropInResult(DropInResult.Finished(resultCode ?: "EMPTY"))
        }
        mutableDeepLinkResults.emit(DeepLinkResult.Finished(resultCode ?: "EMPTY"))
    }

    fun onDeepLinkCancel() = CoroutineScope(Dispatchers.Default).launch {
        mutableDeepLinkResults.emit(DeepLinkResult.Cancelled)
    }

    /**
     * Called with the drop-in result; a non-null result is published as the finished payment state.
     *
     * @param dropInResult The result from the drop-in.
     */
    override fun onDropInResult(dropInResult: DropInResult?) {
        val shortId = javaClass.simpleName + "@" + Integer.toHexString(hashCode())
        CLog.i("Payments", "$shortId Received result in callback: $dropInResult")
        // The state is set later in a coroutine on Main, not before this method returns.
        CoroutineScope(Dispatchers.Main).launch {
            when (dropInResult) {
                is DropInResult.Finished -> {
                    // Only the exact strings "CANCEL" and "cancelled" become CancelledByUser. Any
                    // other result, including "EMPTY", is published as given.
                    when (dropInResult.result) {
                        "CANCEL", "cancelled" -> {
                            emitState(PaymentState.finished(DropInResult.CancelledByUser()))
                        }

                        else -> {
                            emitState(PaymentState.finished(dropInResult))
                        }
                    }
                }

                // A null result leaves the state unchanged.
                null -> Unit

                else -> {
                    emitState(PaymentState.finished(dropInResult))
                }
            }
        }
    }

    fun onPaymentInit(amount: Amount, data: Pair<String, Long>? = null) {
        currentAmount = amount
        // Without a pair, both static fields are reset to null.
        staticType = data?.first
        staticValue = data?.second
        emitState(PaymentState.INITIALIZING)
    }

    fun onPaymentResponse(response: BaseResponse<PaymentsResponse>) {
        currentData = response.result
    }

    fun onPaymentStarted(json: JSONObject) {
        paymentJson = json
        // Both extension calls read the JSON, and correctAmount throws if "amount" is absent,
        // which happens before STARTED is set.
        analytics.startPurchase(
            PurchaseAnalyticsHelper.formattedPaymentMethod(json.paymentMethod()),
            json.correctAmount()
        )
        emitState(PaymentState.STARTED)
    }

    fun onRedirectAction(url: String) = CoroutineScope(Dispatchers.Default).launch {
        mutableRedirect.emit(url)
    }

    /**
     * staticType and staticValue are not reset here and stay until the next onPaymentInit.
     */
    fun onResultShown() {
        currentAmount = null
        paymentJson = null
        currentData = null
        emitState(PaymentState.IDLE)
    }

    fun JSONObject.paymentMethod(): String {
        // get throws JSONException when the key is missing. A value that is not an object gives an
        // empty type.
        val paymentMethod = (get("paymentMethod") as? JSONObject)
        return paymentMethod?.getString("type") ?: ""
    }

}
