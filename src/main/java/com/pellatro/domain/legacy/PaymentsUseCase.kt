/*
 * Declares the payment operations as suspend functions that return nothing, so results reach
 * callers only through the five shared flows, each wrapping a response model in UiStates. Callers
 * subscribe to the flows first and then invoke a request method. Which flow each operation emits
 * on is decided by the implementation.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.Payment
import com.pellatro.model.PaymentsListRequest
import com.pellatro.model.adyen_payment.details.PaymentDetailsRequest
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsRequest
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsResponse
import com.pellatro.model.adyen_payment.payments.PaymentsRequest
import com.pellatro.model.adyen_payment.payments.PaymentsResponse
import com.pellatro.model.payments.PaymentStatusRequest
import com.pellatro.model.payments.PaymentStatusResponse
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow
import retrofit2.http.Body

interface PaymentsUseCase {
    val paymentsFlow: SharedFlow<UiStates<PaymentsResponse>>
    /**
     * Carries a BaseResponse around a Payment list, while paymentsFlow and paymentDetailsFlow
     * carry PaymentsResponse directly.
     */
    val paymentsCompletedFlow: SharedFlow<UiStates<BaseResponse<List<Payment>>>>
    val paymentDetailsFlow: SharedFlow<UiStates<PaymentsResponse>>
    val paymentsMethodsFlow: SharedFlow<UiStates<PaymentMethodsResponse>>
    val completeFlow: SharedFlow<UiStates<BaseResponse<PaymentStatusResponse>>>

    suspend fun sendPaymentDetails(@Body request: PaymentDetailsRequest)

    suspend fun paymentMethods(@Body request: PaymentMethodsRequest)

    suspend fun getPayments(@Body request: PaymentsRequest)

    suspend fun getPaymentsCompleted(@Body request: PaymentsListRequest)

    suspend fun getPaymentStatus(request: PaymentStatusRequest)
}
