package com.pellatro.domain.cases.payment

import com.pellatro.data.repository.payment.PaymentRepository
import com.pellatro.model.payments.PaymentStatusResponse
import com.pellatro.ui.payments.PaymentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetPaymentStatusCase @Inject constructor(
    private val repository: PaymentRepository,
    private val paymentManager: PaymentManager,
) {
    /**
     * The reference is read when the flow is collected: with no current data or no reference the
     * flow fails with NullPointerException.
     */
    fun get(): Flow<PaymentStatusResponse> = flow {
        emitAll(repository.getPaymentStatus(paymentManager.currentData!!.reference!!))
    }
}
