/*
 * Replaces the current user's balance, keeping the old payerType when none is passed. With no user
 * in state, user stays null.
 */
package com.pellatro.data.reducer

import com.pellatro.domain.entity.AppUser
import com.pellatro.domain.state.Reducer
import com.pellatro.domain.state.model.AppState

class UpdateBalanceReducer(
    private val balance: Float,
    private val payerType: Int? = null
) : Reducer<AppState> {

    override fun reduce(state: AppState): AppState =
        state.copy(user = state.user?.copy(
            balance = balance,
            payerType = payerType ?: state.user?.payerType
        ))
}
