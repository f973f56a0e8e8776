/*
 * Turns each auth call into a cold flow. Each one builds a request model, calls RestService, and
 * emits the result when status is true; otherwise it calls throwError. signIn calls login
 * directly, while signUp and socialSignIn get a Retrofit Call and suspend on it with await.
 */
package com.pellatro.data.repository.auth

import com.pellatro.data.network.error.throwError
import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.SignInRequest
import com.pellatro.model.SignInResponse
import com.pellatro.model.SignUpRequest
import com.pellatro.model.SignUpResponse
import com.pellatro.model.SocialLoginRequest
import javax.inject.Inject
import retrofit2.await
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
        val request = SignInRequest(email, password, captcha)
        val response = service.login(request)
        // This is the same status check as onResponse in RepositoriesExt, written out inline.
        if (response.status) {
            emit(response.result)
        } else response.throwError()
    }

    override fun signUp(
        name: String,
        email: String,
        password: String,
        confirmPassword: String,
        captcha: String
    ): Flow<SignUpResponse> = flow {
        val request = SignUpRequest(name, email, password, confirmPassword, captcha)
        // await suspends until the Call finishes and throws HttpException on a non-2xx code. So
        // the status check below only runs on bodies that arrived successfully.
        val response = service.signUp(request).await()
        if (response.status) {
            emit(response.result)
        } else response.throwError()
    }

    override fun socialSignIn(
        type: String,
        id: String,
        token: String
    ): Flow<SignInResponse> = flow {
        // The social type, id and token go into SocialLoginRequest unchanged.
        val response = service.socialLogin(SocialLoginRequest(type, id, token)).await()
        if (response.status) {
            emit(response.result)
        } else response.throwError()
    }
}
