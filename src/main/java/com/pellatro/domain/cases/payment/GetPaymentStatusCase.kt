package com.pellatro.domain.cases.payment

import com.pellatro.data.repository.payment.PaymentRepository
import com.pellatro.model.payments.PaymentStatusResponse
import com.pellatro.ui.payments.PaymentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPaymentStatusCase @Inject constructor(
    private val repository: PaymentRepository,
    private val paymentManager: PaymentManager,
) {
    /**
     * Throws NullPointerException when the payment manager has no current data or that data has no
     * reference.
     */
    fun get(): Flow<PaymentStatusResponse> =
        repository.getPaymentStatus(paymentManager.currentData!!.reference!!)
}
