/*
 * Turns payment REST calls into streams of UI states that callers observe. Each suspend method
 * first emits Loading on its own shared flow and awaits the matching restService call. When the
 * response status flag is true it emits Success; otherwise it hands the response to errorHandler
 * and emits Error, and thrown exceptions are caught and emitted as Error too. The flows are
 * created with no replay or buffer, so a collector must already be subscribed before a method is
 * called or its states are dropped. Each emit suspends until the current collectors have taken the
 * value.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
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
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PaymentsUseCaseImpl @Inject constructor(
    private val restService: RestService,
    private val errorHandler: UseCaseErrorHandler,
    ) : PaymentsUseCase {

    private val _paymentsMethodsFlow = MutableSharedFlow<UiStates<PaymentMethodsResponse>>()
    private val _paymentsFlow = MutableSharedFlow<UiStates<PaymentsResponse>>()
    /**
     * Has the same PaymentsResponse type as the payments flow but is a separate stream, so states
     * from sendPaymentDetails never reach paymentsFlow collectors.
     */
    private val _paymentDetailsFlow = MutableSharedFlow<UiStates<PaymentsResponse>>()
    /**
     * Unlike the other flows, this one is exposed as the mutable type itself, so any code holding
     * the use case can also emit into it.
     */
    override val paymentsCompletedFlow =
        MutableSharedFlow<UiStates<BaseResponse<List<Payment>>>>()
    private val _completeFlow = MutableSharedFlow<UiStates<BaseResponse<PaymentStatusResponse>>>()

    override val paymentsMethodsFlow: SharedFlow<UiStates<PaymentMethodsResponse>>
        get() = _paymentsMethodsFlow
    override val paymentsFlow: SharedFlow<UiStates<PaymentsResponse>>
        get() = _paymentsFlow
    override val paymentDetailsFlow: SharedFlow<UiStates<PaymentsResponse>>
        get() = _paymentDetailsFlow
    override val completeFlow: SharedFlow<UiStates<BaseResponse<PaymentStatusResponse>>>
        get() = _completeFlow

    override suspend fun getPaymentStatus(request: PaymentStatusRequest) {
        _completeFlow.emit(UiStates.Loading)
        try {
            val response = restService.getPaymentStatus(request)
            // A false status is a failure the server reports inside a normal response, so it is
            // handled here rather than in the catch block.
            if (response.status) {
                _completeFlow.emit(UiStates.Success(response))
            } else {
                errorHandler.handleError(response)
                _completeFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            // Unlike getPayments, the caught exception is emitted as it is, not its cause.
            _completeFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun getPayments(request: PaymentsRequest) {
        _paymentsFlow.emit(UiStates.Loading)
        try {
            val response = restService.getPayments(request = request)
            if (response.status) {
                // Only the result payload is emitted, whereas getPaymentsCompleted emits the whole
                // BaseResponse.
                _paymentsFlow.emit(UiStates.Success(response.result))
            } else {
                errorHandler.handleError(response)
                // The result's own message is preferred; when it is null, the envelope's errorMsg
                // becomes the error text.
                val message = response.result.message ?: response.errorMsg
                _paymentsFlow.emit(UiStates.Error(Throwable(message)))
            }
        } catch (e: Exception) {
            // The exception's cause is emitted when there is one; when there is no cause the
            // exception itself is emitted instead.
            _paymentsFlow.emit(UiStates.Error(e.cause ?: e))
            e.printStackTrace()
        }
    }

    override suspend fun getPaymentsCompleted(request: PaymentsListRequest) {
        paymentsCompletedFlow.emit(UiStates.Loading)
        try {
            // Uses the same restService method name as getPayments, but a PaymentsListRequest
            // selects the call that returns a BaseResponse of a payment list.
            val response = restService.getPayments(request = request)
            if (response.status) {
                paymentsCompletedFlow.emit(UiStates.Success(response))
            } else {
                errorHandler.handleError(response)
                paymentsCompletedFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            paymentsCompletedFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun paymentMethods(request: PaymentMethodsRequest) {
        _paymentsMethodsFlow.emit(UiStates.Loading)
        try {
            val response = restService.getPaymentMethods(request = request)
            if (response.status) {
                _paymentsMethodsFlow.emit(UiStates.Success(response.result))
            } else {
                // Here Error is emitted before errorHandler runs, and it carries the response's
                // errorCode alongside its message, which the other methods do not include.
                _paymentsMethodsFlow.emit(
                    UiStates.Error(
                        Throwable(response.message),
                        errorCode = response.errorCode
                    )
                )
                errorHandler.handleError(response)
            }
        } catch (e: Exception) {
            _paymentsMethodsFlow.emit(UiStates.Error(e.cause ?: e))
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
                errorHandler.handleError(response)
                _paymentDetailsFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            _paymentDetailsFlow.emit(UiStates.Error(e.cause ?: e))
            e.printStackTrace()
        }
    }
}
