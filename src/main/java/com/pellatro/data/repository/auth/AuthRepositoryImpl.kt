package com.pellatro.data.repository.auth

import com.pellatro.data.network.error.throwError
import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.SignInRequest
import com.pellatro.model.SignInResponse
import com.pellatro.model.SignUpResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthRepositoryImpl @Inject constructor(
    private val service: RestService
) : AuthRepository {

    override fun signIn(
        email: String,
        password: String,
        captcha: String
    ): Flow<SignInResponse> = flow {
        // The request is built and sent only when the flow is collected.
        val request = SignInRequest(email, password, captcha)
        val response = service.login(request)
        // A response with a false status is never emitted.
        if (response.status) {
            emit(response.result)
        } else response.throwError()
    }

    /**
     * Collectors get completion with no value, so they must not wait for one.
     */
    override fun signUp(
        name: String,
        email: String,
        password: String,
        confirmPassword: String,
        captcha: String
    ): Flow<SignUpResponse> = flow {
        // Completes without emitting anything.
    }
}
