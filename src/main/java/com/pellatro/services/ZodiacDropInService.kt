package com.pellatro.services

import com.adyen.checkout.dropin.service.DropInService
import com.adyen.checkout.dropin.service.DropInServiceResult
import com.google.gson.Gson
import com.pellatro.data.network.retrofit.RestService
import com.pellatro.logging.CLog
import com.pellatro.model.BaseResponse
import com.pellatro.model.adyen_payment.details.PaymentDetailsRequest
import com.pellatro.model.adyen_payment.payments.PaymentsRequest
import com.pellatro.model.adyen_payment.payments.PaymentsResponse
import com.pellatro.ui.payments.PaymentManager
import com.pellatro.ui.payments.adyen.hasError
import com.pellatro.ui.payments.toMap
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * The Drop-in service named in DropInConfiguration: Drop-in hands it the shopper's payment data,
 * it sends that to the backend (payments, then payments/details for a follow-up action) and keeps
 * PaymentManager up to date. Drop-in calls both methods off the main thread.
 */
class ZodiacDropInService : DropInService() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun paymentManager(): PaymentManager
        fun restService(): RestService
    }

    private val dependencies by lazy {
        EntryPointAccessors.fromApplication(applicationContext, Dependencies::class.java)
    }

    override fun makePaymentsCall(paymentComponentJson: JSONObject): DropInServiceResult {
        dependencies.paymentManager().onPaymentStarted(paymentComponentJson)
        val response = try {
            dependencies.restService().payments(PaymentsRequest(paymentComponentJson.toMap())).execute().body()
        } catch (e: Exception) {
            CLog.e("Payments", e)
            null
        }
        return handleResponse(response)
    }

    override fun makeDetailsCall(actionComponentJson: JSONObject): DropInServiceResult {
        val response = try {
            runBlocking {
                dependencies.restService().sendPaymentDetails(PaymentDetailsRequest(actionComponentJson.toMap()))
            }
        } catch (e: Exception) {
            CLog.e("Payments", e)
            null
        }
        return handleResponse(response)
    }

    /**
     * A redirect goes to the app's own redirect screen; any other action is left to Drop-in; no
     * action ends Drop-in with the backend's result code.
     */
    private fun handleResponse(response: BaseResponse<PaymentsResponse>?): DropInServiceResult {
        if (response.hasError() || response?.status != true || response.result == null) {
            // Drop-in shows the backend's message, then ends with it as its Error result.
            val message = response?.result?.message ?: response?.errorMsg
            return DropInServiceResult.Error(errorMessage = message, reason = message, dismissDropIn = true)
        }
        val paymentManager = dependencies.paymentManager()
        paymentManager.onPaymentResponse(response)
        val action = response.result.action
        return when {
            action == null -> DropInServiceResult.Finished(response.result.resultCode ?: "EMPTY")
            action.type == "redirect" && action.url != null -> {
                paymentManager.onRedirectAction(action.url)
                DropInServiceResult.Finished(RESULT_REDIRECT)
            }
            else -> DropInServiceResult.Action(Gson().toJson(action))
        }
    }

    companion object {
        /** Drop-in's result when the payment goes on in the app's redirect screen. */
        const val RESULT_REDIRECT = "Redirect"
    }
}
