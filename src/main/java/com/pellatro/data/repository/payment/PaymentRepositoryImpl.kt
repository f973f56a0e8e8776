/*
 * Implements PaymentRepository by wrapping each RestService call in a flow builder. Nothing is
 * requested until the flow is collected, and each new collection sends the request again. Each
 * method builds a request model from its arguments and hands the reply to the shared onResponse
 * helper. checkPaymentLimit is the exception: it uses onCompletableResponse and yields a Boolean.
 */
package com.pellatro.data.repository.payment

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.data.repository.onCompletableResponse
import com.pellatro.data.repository.onResponse
import com.pellatro.model.TopUpLimitRequest
import com.pellatro.model.adyen_payment.payment_methods.Amount
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsRequest
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsResponse
import com.pellatro.model.balance.CheckOfferRequest
import com.pellatro.model.balance.CheckOfferResponse
import com.pellatro.model.balance.PaymentOptionsRequest
import com.pellatro.model.balance.PaymentOptionsResponse
import com.pellatro.model.payments.PaymentStatusRequest
import com.pellatro.model.payments.PaymentStatusResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PaymentRepositoryImpl @Inject constructor(
    private val service: RestService
) : PaymentRepository {

    override fun getPaymentStatus(reference: String): Flow<PaymentStatusResponse> = flow {
        onResponse(service.getPaymentStatus(PaymentStatusRequest(reference)))
    }

    override fun getPaymentMethods(amount: Amount): Flow<PaymentMethodsResponse> = flow {
        onResponse(
            service.getPaymentMethods(
                PaymentMethodsRequest(
                    amount.amount,
                    amount.currency
                )
            )
        )
    }

    override fun checkPaymentLimit(price: Float, type: Int): Flow<Boolean> = flow {
        val response = service.topUpLimit(TopUpLimitRequest(price, type))
        // This is the only method that goes through onCompletableResponse, in line with its
        // Boolean flow type rather than a response model.
        onCompletableResponse(response)
    }

    override fun validate(price: Float, advisorId: Long?, type: String?): Flow<CheckOfferResponse> = flow {
        onResponse(service.validateCredit(CheckOfferRequest(price, advisorId, type)))
    }

    override fun getPaymentOptions(advisorId: Long?, type: String?, chatId: Long?): Flow<PaymentOptionsResponse> = flow {
        // PaymentOptionsRequest takes its values in the order chatId, type, advisorId, the reverse
        // of this method's parameter order, so keep the positions aligned when editing.
        onResponse(service.getCredits(PaymentOptionsRequest(chatId, type, advisorId)))
    }

}
