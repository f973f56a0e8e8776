/*
 * Turns a login response into a new AppState. For the client, expert and anonymous roles it stores
 * the auth token and a freshly built AppUser. Any other role string throws IllegalStateException.
 */
package com.pellatro.data.reducer

import com.pellatro.domain.entity.AppUser
import com.pellatro.domain.state.Reducer
import com.pellatro.domain.state.model.AppState
import com.pellatro.domain.state.values.UserRole
import com.pellatro.model.AutoLoginResponse

class AuthReducer(
    private val data: AutoLoginResponse,
    val isAutoLogin: Boolean = false
) : Reducer<AppState> {

    override fun reduce(state: AppState) = when (data.userRole) {
        UserRole.CLIENT.value(), UserRole.EXPERT.value(), UserRole.ANONYMOUS.value() -> {
            // With isAutoLogin true, userType is forced to ANONYMOUS even when the response says
            // CLIENT or EXPERT. The user is rebuilt from scratch, so fields not passed here, such
            // as balance, take AppUser's defaults.
            state.copy(
                userType = if (isAutoLogin) UserRole.ANONYMOUS.value() else data.userRole,
                authToken = data.authToken,
                user = AppUser(
                    id = data.id.toLong(),
                    name = data.name,
                    email = data.email,
                    avatar = data.avatar,
                    zodiac = data.zodiacSign
                )
            )
        }
        else -> throw IllegalStateException("User should be client or expert (current value = ${data.userRole})")
    }
}
