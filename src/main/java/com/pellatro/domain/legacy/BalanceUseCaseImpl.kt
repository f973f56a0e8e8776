/*
 * Fetches and tops up a balance through the REST service, reporting each call's progress on a
 * shared flow. Each call emits Loading, then Success when the response status is true, or Error on
 * a false status or a thrown exception. A false status is first passed to the error handler. Only
 * getBalance writes back: a successful response with a result copies its balance and payer type
 * into the user held in the shared app state.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.domain.state.StateHolder
import com.pellatro.domain.state.model.AppState
import com.pellatro.model.AddBalanceRequest
import com.pellatro.model.AddBalanceResponse
import com.pellatro.model.BaseResponse
import com.pellatro.model.MyBalanceRequest
import com.pellatro.model.balance.BalanceResponse
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BalanceUseCaseImpl @Inject constructor(
    private val restService: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler,
    private val stateHolder: StateHolder
) : BalanceUseCase {

    /**
     * With no replay or buffer, values emitted while nothing collects are dropped, so collectors
     * must subscribe before addBalance or getBalance runs.
     */
    private val _addBalanceFlow = MutableSharedFlow<UiStates<BaseResponse<AddBalanceResponse>>>()
    override val getBalanceFlow: MutableSharedFlow<UiStates<BaseResponse<BalanceResponse>>> =
        MutableSharedFlow()

    override val addBalanceFlow: SharedFlow<UiStates<BaseResponse<AddBalanceResponse>>>
        get() = _addBalanceFlow

    /**
     * Only balance and payer type change; a null user stays null, so nothing is written when no
     * user is held.
     */
    private fun updateUserBalance(response: BaseResponse<BalanceResponse>, state: AppState) =
        state.copy(
            user = state.user?.copy(
                balance = response.result.balance,
                payerType = response.result.payerType,
            )
        )

    override suspend fun addBalance(request: AddBalanceRequest) {
        _addBalanceFlow.emit(UiStates.Loading)

        try {
            val response = restService.addBalance(request)
            if (response.status) {
                _addBalanceFlow.emit(UiStates.Success(response))
            } else {
                useCaseErrorHandler.handleError(response)
                // Unlike getBalance, this error also carries an empty BaseResponse next to the
                // server's error message.
                _addBalanceFlow.emit(UiStates.Error(Throwable(response.errorMsg), BaseResponse()))
            }
        } catch (ex: Exception) {
            // Exceptions end in Error carrying the exception itself rather than a server message.
            _addBalanceFlow.emit(UiStates.Error(ex))
            ex.printStackTrace()
        }
    }

    override suspend fun getBalance(request: MyBalanceRequest) {
        getBalanceFlow.emit(UiStates.Loading)

        try {
            val response = restService.getBalance(request)
            if (response.status) {
                // Guards updateUserBalance, which reads result without a null check.
                if (response.result != null) {
                    stateHolder.updateAppState { state ->
                        updateUserBalance(response, state)
                    }
                }
                getBalanceFlow.emit(UiStates.Success(response))
            } else {
                useCaseErrorHandler.handleError(response)
                getBalanceFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (ex: Exception) {
            getBalanceFlow.emit(UiStates.Error(ex))
            ex.printStackTrace()
        }
    }
}
