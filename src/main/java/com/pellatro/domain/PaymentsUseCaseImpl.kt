/*
 * Wraps four RestService calls so that each one reports its progress on its own shared flow: first
 * Loading, then Success with the result or Error. A response whose status is false is also passed
 * to the injected error handler. Each method writes to just one flow, so a collector sees only the
 * call it subscribed to. These flows are MutableSharedFlow with no replay, so collectors must
 * subscribe before a call starts or they miss its states.
 */
package com.pellatro.domain

import com.base.UiStates
import com.pellatro.model.BaseResponse
import com.pellatro.model.Payment
import com.pellatro.model.PaymentsListRequest
import com.pellatro.model.adyen_payment.details.PaymentDetailsRequest
import com.pellatro.model.adyen_payment.details.PaymentDetailsResponse
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsRequest
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsResponse
import com.pellatro.model.adyen_payment.payments.PaymentsRequest
import com.pellatro.model.adyen_payment.payments.PaymentsResponse
import com.pellatro.network.retrofit.RestService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PaymentsUseCaseImpl @Inject constructor(
    private val restService: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler
) :
    PaymentsUseCase {

    private val paymentMethodsFlow =
        MutableSharedFlow<UiStates<PaymentMethodsResponse>>()

    private val _paymentsFlow =
        MutableSharedFlow<UiStates<PaymentsResponse>>()

    private val _paymentDetailsFlow =
        MutableSharedFlow<UiStates<PaymentDetailsResponse>>()

    private val _paymentsCompletedFlow =
        MutableSharedFlow<UiStates<BaseResponse<List<Payment>>>>()
    override val paymentsFlow: SharedFlow<UiStates<PaymentsResponse>>
        get() = _paymentsFlow

    override val paymentsMethodsFlow: SharedFlow<UiStates<PaymentMethodsResponse>>
        get() = paymentMethodsFlow

    override val paymentDetailsFlow: SharedFlow<UiStates<PaymentDetailsResponse>>
        get() = _paymentDetailsFlow

    /**
     * Unlike the other three, this is typed as MutableSharedFlow, so callers can also emit into
     * it.
     */
    override val paymentsCompletedFlow: MutableSharedFlow<UiStates<BaseResponse<List<Payment>>>>
        get() = _paymentsCompletedFlow


    override suspend fun paymentMethods(request: PaymentMethodsRequest) {
        // Loading is emitted before the request so that collectors can show progress. With no
        // subscribers, emit drops the value instead of suspending.
        paymentMethodsFlow.emit(UiStates.Loading)
        try {
            val response = restService.getPaymentMethods(request)
            if (response.status) {
                paymentMethodsFlow.emit(UiStates.Success(response.result))
            } else {
                // The Error carries the server message and errorCode, and it is emitted before
                // handleError runs, the reverse of the order in the other three methods.
                paymentMethodsFlow.emit(UiStates.Error(Throwable(response.message),null,response.errorCode))
                useCaseErrorHandler.handleError(response)
            }
        } catch (e: Exception) {
            // The exception's cause is forwarded when there is one, otherwise the exception itself.
            paymentMethodsFlow.emit(UiStates.Error(e.cause ?: e))
            e.printStackTrace()
        }
    }

    override suspend fun getPayments(request: PaymentsRequest) {
        _paymentsFlow.emit(UiStates.Loading)
        try {
            val response = restService.getPayments(request)
            if (response.status) {
                _paymentsFlow.emit(UiStates.Success(response.result))
            } else {

                useCaseErrorHandler.handleError(response)
                // The message inside the result is preferred, and errorMsg is used only when that
                // message is null.
                _paymentsFlow.emit(UiStates.Error(Throwable(response.result.message ?: response.errorMsg)))
            }
        } catch (e: Exception) {
            _paymentsFlow.emit(UiStates.Error(e.cause ?: e))
            e.printStackTrace()
        }
    }

    override suspend fun getPaymentsCompleted(request: PaymentsListRequest) {
        paymentsCompletedFlow.emit(UiStates.Loading)
        try {
            // The service call has the same name as the one in getPayments, but it takes a
            // PaymentsListRequest.
            val response = restService.getPayments(request)
            if (response.status) {
                // The whole response is emitted, not response.result, so collectors receive the
                // status and messages along with the list.
                paymentsCompletedFlow.emit(UiStates.Success(response))
            } else {

                useCaseErrorHandler.handleError(response)
                paymentsCompletedFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            // Unlike the other methods, this wraps the caught exception itself rather than its
            // cause.
            paymentsCompletedFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun sendPaymentDetails(request: PaymentDetailsRequest) {
        _paymentDetailsFlow.emit(UiStates.Loading)
        try {
            val response = restService.sendPaymentDetails(request)
            if (response.status) {
                _paymentDetailsFlow.emit(UiStates.Success(response.result))
            } else {

                useCaseErrorHandler.handleError(response)
                // Only errorMsg is forwarded here, with no error code.
                _paymentDetailsFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            _paymentDetailsFlow.emit(UiStates.Error(e.cause ?: e))
            e.printStackTrace()
        }
    }

}
