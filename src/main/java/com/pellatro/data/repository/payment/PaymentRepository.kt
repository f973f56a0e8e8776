/*
 * Declares payment queries that return Flows: status by reference, methods for an amount, a top-up
 * limit check, credit validation, and payment options. Callers collect each result rather than
 * awaiting a suspend call.
 */
package com.pellatro.data.repository.payment

import com.pellatro.model.adyen_payment.payment_methods.Amount
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsResponse
import com.pellatro.model.balance.CheckOfferResponse
import com.pellatro.model.balance.PaymentOptionsResponse
import com.pellatro.model.payments.PaymentStatusResponse
import kotlinx.coroutines.flow.Flow

interface PaymentRepository {
    fun getPaymentStatus(reference: String): Flow<PaymentStatusResponse>
    fun getPaymentMethods(amount: Amount): Flow<PaymentMethodsResponse>
    fun checkPaymentLimit(price: Float, type: Int): Flow<Boolean>
    fun validate(price: Float, advisorId: Long?, type: String?): Flow<CheckOfferResponse>
    /**
     * The defaults live here; the implementation's override inherits them, because Kotlin does not
     * allow an override to restate them.
     */
    fun getPaymentOptions(advisorId: Long? = null, type: String? = null, chatId: Long? = null): Flow<PaymentOptionsResponse>
}
