/*
 * Starts the Adyen Drop-in checkout from either a Fragment or a FragmentActivity, taking context
 * and coroutine scope from whichever caller was injected. A caller either passes a methods
 * response to startPayment directly, or calls startPaymentWithMethods. That method subscribes a
 * collector to the use case's methods flow, fires the request on IO and calls startPayment once a
 * Success state arrives. startPayment appends native methods to the external list and notifies the
 * payment manager. It then rebuilds an Adyen methods response holding only supported stored
 * methods, builds card and Google Pay settings and launches Drop-in through a launcher registered
 * when this object is constructed.
 */
package com.pellatro.ui.payments.launcher

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.components.util.PaymentMethodTypes
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.google.gson.Gson
import com.pellatro.R
import com.pellatro.domain.legacy.PaymentsUseCase
import com.pellatro.logging.CLog
import com.pellatro.model.adyen_payment.payment_methods.Methods
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethod
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsRequest
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsResponse
import com.pellatro.services.ZodiacDropInService
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.payments.PaymentManager
import com.pellatro.ui.payments.toZAmount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.net.URL
import java.util.Locale

abstract class PaymentFlowLauncher(
    private val caller: ActivityResultCaller,
    private val paymentStateManager: PaymentManager,
    private val paymentUserCase: PaymentsUseCase
) {

    /**
     * Only Fragment and FragmentActivity callers are handled and any other ActivityResultCaller
     * throws; for a Fragment, requireContext also throws while it is not attached.
     */
    private fun resolveContext(): Context {
        return when (caller) {
            is Fragment -> caller.requireContext()
            is FragmentActivity -> caller
            else -> throw IllegalStateException("Wrong constructor injecting into PaymentFlowLauncher")
        }
    }

    /**
     * Work launched here is tied to the caller's lifecycle and is cancelled when that Fragment or
     * Activity is destroyed.
     */
    private fun resolveScope(): CoroutineScope {
        return when (caller) {
            is Fragment -> caller.lifecycleScope
            is FragmentActivity -> caller.lifecycleScope
            else -> throw IllegalStateException("Wrong constructor injecting into PaymentFlowLauncher")
        }
    }

    /**
     * Turns the use case's states into a Drop-in start: only Success acts, and loading or error
     * states are ignored, and the pair is handed unchanged to startPayment.
     */
    private inner class PaymentMethodsCollector(
        private val pair: Pair<String, Long>?
    ) : FlowCollector<UiStates<PaymentMethodsResponse>> {

        override suspend fun emit(value: UiStates<PaymentMethodsResponse>) {
            handleState(value)
        }

        private fun handleState(states: UiStates<PaymentMethodsResponse>?) {
            when (states) {
                is UiStates.Success -> {
                    val amount = Amount()
                    // toInt drops any fraction, so 1999.7 becomes 1999.
                    amount.value = states.data.amount.amount.toInt()
                    amount.currency = states.data.amount.currency
                    startPayment(amount, states.data, pair)
                }
                else -> Unit
            }
        }
    }

    /**
     * Holds the current collection job so that a repeated call can replace it instead of stacking
     * a second collector.
     */
    private var methodsCollector: Job? = null

    /**
     * Launches the collector in the caller's lifecycleScope in place of the one of an earlier
     * call. The collector is cancelled when that lifecycle is destroyed.
     */
    private fun collectPaymentMethods(pair: Pair<String, Long>?): Job {
        // With two live collectors, one Success would start Drop-in twice, so the earlier job is
        // cancelled first.
        methodsCollector?.cancel()
        return resolveScope().launch {
            paymentUserCase.paymentsMethodsFlow
                .collect(PaymentMethodsCollector(pair))
        }.also { methodsCollector = it }
    }

    /**
     * Created in a property initializer, so registration happens when the launcher is constructed;
     * the payment manager is passed as the result callback.
     */
    private val dropInLauncher = DropIn.registerForDropInResult(
        caller,
        paymentStateManager
    )

    private fun buildDropInConfiguration(
        data: PaymentMethodsResponse,
        amount: Amount
    ): DropInConfiguration {
        val configuration = data.config
        val key = configuration?.clientKey ?: ""
        // A missing config, a missing environment or "test" in any letter case all give the test
        // environment, and any other value, such as "live", gives LIVE.
        val environment = when {
            configuration == null -> testEnvironment()
            configuration.environment == null -> testEnvironment()
            configuration.environment.equals("test", ignoreCase = true) -> testEnvironment()
            else -> Environment.LIVE
        }

        val cardConfiguration = CardConfiguration.Builder(resolveContext(), key)
            .setShowStorePaymentField(false)
            .setEnvironment(environment)
            .setHolderNameRequired(true)
            .setHideCvcStoredCard(true)
            .build()
        val googlePayConfiguration = GooglePayConfiguration.Builder(resolveContext(), key)
            .setEnvironment(environment)
            .build()

        return DropInConfiguration.Builder(
            resolveContext(),
            ZodiacDropInService::class.java, key
        )
            .setShopperLocale(if (environment == Environment.LIVE) Locale.getDefault() else Locale.US)
            .setAmount(amount)
            .setEnvironment(environment)
            .addCardConfiguration(cardConfiguration)
            .addGooglePayConfiguration(googlePayConfiguration)
            .build()
    }

    /** Adyen's test environment at the address of the app's setting. */
    private fun testEnvironment() = Environment(URL(resolveContext().getString(R.string.adyen_test_environment_url)))

    private fun deserializeResponse(
        data: Methods
    ): PaymentMethodsApiResponse? {
        // Without an external part there is nothing to hand to Drop-in, and the caller treats null
        // as a failure to start.
        val external = data.external ?: return null
        // Round-trips the app model through Gson JSON so that Adyen's own serializer builds its
        // response type.
        val paymentMethodsApiResponse = PaymentMethodsApiResponse.SERIALIZER
            .deserialize(JSONObject(Gson().toJson(external))) as PaymentMethodsApiResponse
        val supportedPaymentMethods = mutableListOf<StoredPaymentMethod>()

        // Keep only the stored methods that Drop-in can handle
        for (paymentMethod in paymentMethodsApiResponse.storedPaymentMethods.orEmpty()) {
            if (PaymentMethodTypes.SUPPORTED_PAYMENT_METHODS.contains(paymentMethod.type)) {
                supportedPaymentMethods.add(paymentMethod)
            }
        }
        // A missing stored list comes out here as an empty list rather than null.
        paymentMethodsApiResponse.storedPaymentMethods = supportedPaymentMethods
        return paymentMethodsApiResponse
    }

    /**
     * Mutates the response in place: each native entry becomes a PaymentMethod named after it,
     * with "samsungpay" as its last argument, and is appended to the external list. The same
     * Methods object is returned. It returns null only when the response has no methods. If
     * external or its list is null, the native entries are dropped but methods is still returned.
     * A second call on the same response appends the entries again.
     */
    private fun addNativeMethods(data: PaymentMethodsResponse): Methods? {
        data.methods?.let { methods ->
            val nativeMethods = mutableListOf<PaymentMethod>()
            methods.native?.forEach {
                nativeMethods.add(
                    PaymentMethod(
                        emptyList(),
                        emptyList(),
                        it.name,
                        null,
                        "samsungpay"
                    )
                )
            }
            methods.external?.paymentMethods?.addAll(nativeMethods)
            return methods
        }
        return null
    }

    /**
     * Apart from logging, this does nothing when the response has no methods.
     */
    fun startPayment(amount: Amount, response: PaymentMethodsResponse, data: Pair<String, Long>? = null) {
        CLog.i("Payments", "${this::class.java.simpleName}@${Integer.toHexString(hashCode())} Trying to initialize adyen payment. (amount: ${amount.value} ${amount.currency})")
        addNativeMethods(response)?.let { methods ->
            CLog.i("Payments", "${this::class.java.simpleName}@${Integer.toHexString(hashCode())} Added native payment methods")
            // This runs before deserialization, so the manager is told of the payment even when
            // deserialization then fails and Drop-in never opens.
            paymentStateManager.onPaymentInit(amount.toZAmount(), data)
            val apiResponse = deserializeResponse(methods)
            if (apiResponse == null) {
                CLog.i("Payments", "${this::class.java.simpleName}@${Integer.toHexString(hashCode())} Could not deserialize PaymentMethodsApiResponse from server response")
                return
            }

            val configuration = buildDropInConfiguration(response, amount)
            CLog.i("Payments", "${this::class.java.simpleName}@${Integer.toHexString(hashCode())} Starting Adyen payment flow in ${this.caller::class.java.simpleName}@${Integer.toHexString(this.caller.hashCode())}")
            // The smart cast selects the Activity or Fragment overload of DropIn.startPayment;
            // other caller types have already thrown in resolveContext while the configuration was
            // built.
            when (caller) {
                is FragmentActivity -> {
                    DropIn.startPayment(
                        caller,
                        dropInLauncher,
                        apiResponse,
                        configuration,
                        null,
                    )
                }
                is Fragment -> {
                    DropIn.startPayment(
                        caller,
                        dropInLauncher,
                        apiResponse,
                        configuration,
                        null,
                    )
                }
            }
        }
    }

    fun startPaymentWithMethods(amount: Amount, data: Pair<String, Long>? = null) {
        CLog.i("Payments", "${this::class.java.simpleName}@${Integer.toHexString(hashCode())} Starting payment with loading methods. (amount: ${amount.value} ${amount.currency})")
        // The collector is launched before the request, and the request runs on IO. Drop-in starts
        // from the collector on Success, not from this method.
        collectPaymentMethods(data)
        resolveScope().launch(Dispatchers.IO) {
            // The amount goes out as a float, and the call's return value is not read; Drop-in
            // starts only from the flow collected above.
            paymentUserCase.paymentMethods(PaymentMethodsRequest(amount.value.toFloat(), amount.currency))
        }
    }

    fun unsubscribe() {
        // After this the launcher cannot deliver Drop-in results; the methods collector is not
        // cancelled here and runs until its lifecycle ends.
        dropInLauncher.unregister()
    }
}
