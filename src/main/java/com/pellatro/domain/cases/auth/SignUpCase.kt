/*
 * Registers an account through a repository it builds from the application's REST service, not
 * from an injected one.
 */
package com.pellatro.domain.cases.auth

import com.pellatro.ZodiacApplication
import com.pellatro.data.repository.auth.AuthRepositoryImpl
import com.pellatro.model.SignUpResponse
import com.pellatro.ui.authorization.AuthorizationRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class SignUpCase @Inject constructor() {

    /**
     * The new account's session is stored as a login's is, before the collector receives it.
     */
    fun signUp(name: String, email: String, password: String, token: String): Flow<SignUpResponse> {
        val application = ZodiacApplication.get()
        return AuthRepositoryImpl(application.restService)
            .signUp(name, email, password, password, token)
            .onEach { AuthorizationRepository(application).login(it, false).blockingAwait() }
    }
}
