/*
 * Helpers that count a missing response or any nonzero errorCode as a failure, and that cancel a
 * list of coroutine jobs.
 */
package com.pellatro.ui.payments.adyen

import com.pellatro.model.BaseResponse
import com.pellatro.model.adyen_payment.details.PaymentDetailsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

fun <T> BaseResponse<T>?.hasError(): Boolean {
    return this == null || errorCode != 0
}

fun PaymentDetailsResponse?.hasError(): Boolean {
    return this == null || errorCode != 0
}

fun List<Job>.cancelJobs(reason: String? = null) {
    forEach {
        it.cancelChildren()
        // A null reason is passed on as an empty cancellation message.
        it.cancel(reason ?: "")
    }
}
