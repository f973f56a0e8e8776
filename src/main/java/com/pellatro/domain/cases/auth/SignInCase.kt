/*
 * Signs a user in through the auth repository, and records each response in the app state and
 * stores its session as it passes through the returned flow. Because onEach runs handleAuth first,
 * the collector receives each response only after handleAuth has run. handleAuth reduces the
 * response into StateHolder, then starts an asynchronous login on AuthorizationRepository. The
 * avatar and the role-specific steps are applied only when that login completes. Errors from the
 * remote login are logged and never reach the flow's collector.
 */
package com.pellatro.domain.cases.auth

import android.app.Application
import android.content.Context

import com.pellatro.data.reducer.AuthReducer
import com.pellatro.data.repository.auth.AuthRepository
import com.pellatro.domain.state.StateHolder
import com.pellatro.domain.state.values.UserRole
import com.pellatro.logging.CLog
import com.pellatro.model.SignInResponse
import com.pellatro.ui.authorization.AuthorizationRepository
import com.pellatro.ui.pin.PinRepository
import com.pellatro.ui.pin.lockscreen.LockManager
import com.pellatro.util.security.EncryptedSharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class SignInCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val stateHolder: StateHolder,
    @ApplicationContext private val context: Context
) {

    private val authorizationRepository: AuthorizationRepository = AuthorizationRepository(context)
    private val pinRepository = PinRepository(context, EncryptedSharedPreferences.getInstance(context))

    internal fun handleAuth(response: SignInResponse) {
        // The state is updated before the login starts, so it holds the response even when the
        // login later fails.
        stateHolder.updateAppState(AuthReducer(response))
        try {
            loginRemotely(response)
        } catch (e: Exception) {
            CLog.e("Exception", e)
        }
    }

    private fun loginRemotely(response: SignInResponse) {
        authorizationRepository
            .login(response, false)
            .subscribe({
                onLoginSucceeded(response)
            }, { error ->
                CLog.e("Exception", error)
            })
    }

    private fun onLoginSucceeded(response: SignInResponse) {
        authorizationRepository.setUserAvatar(response.avatar)

        // Role values other than expert and client match no branch and get no extra step.
        when (response.userRole) {
            UserRole.EXPERT.value() -> {
                authorizationRepository.setSocketSessionId(response)
            }

            UserRole.CLIENT.value() -> {
                if (pinRepository.hasPin()) {
                    // The cast relies on the injected application context being an Application
                    // instance, which Hilt's ApplicationContext qualifier provides.
                    LockManager.enable(context as Application, true)
                }
            }
        }
    }

    fun signIn(email: String, password: String, token: String): Flow<SignInResponse> {
        return authRepository.signIn(email, password, token)
            .onEach(::handleAuth)
    }
}
