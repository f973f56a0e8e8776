package com.pellatro.domain.cases.auth

import com.pellatro.ZodiacApplication
import com.pellatro.data.repository.auth.AuthRepository
import com.pellatro.model.SignInResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class SocialSignInCase @Inject constructor(private val repository: AuthRepository) {

    /**
     * The server signs in the account of the service's user id; its session is stored as a
     * sign-in's (SignInCase), before the collector receives it.
     */
    fun signIn(type: String, id: String, token: String): Flow<SignInResponse> {
        val application = ZodiacApplication.get()
        val signInCase = SignInCase(repository, application.stateHolder, application)
        return repository.socialSignIn(type, id, token)
            .onEach(signInCase::handleAuth)
    }

    companion object {
        const val FACEBOOK = "facebook"
        const val GOOGLE = "google"
    }

}
