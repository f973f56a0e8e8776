/*
 * Defines the balance contract: getBalance and addBalance return nothing. Each call's result
 * arrives on getBalanceFlow or addBalanceFlow as a UiStates wrapping a BaseResponse, so callers
 * must collect the matching flow.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.AddBalanceRequest
import com.pellatro.model.AddBalanceResponse
import com.pellatro.model.BaseResponse
import com.pellatro.model.MyBalanceRequest
import com.pellatro.model.balance.BalanceResponse
import com.pellatro.ui.base.UiStates

import kotlinx.coroutines.flow.SharedFlow

import retrofit2.http.Body

interface BalanceUseCase {

    val getBalanceFlow: SharedFlow<UiStates<BaseResponse<BalanceResponse>>>
    suspend fun getBalance(@Body request: MyBalanceRequest)

    val addBalanceFlow: SharedFlow<UiStates<BaseResponse<AddBalanceResponse>>>
    suspend fun addBalance(@Body request: AddBalanceRequest)
}
