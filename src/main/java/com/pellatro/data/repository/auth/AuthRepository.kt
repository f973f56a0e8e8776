/*
 * Contract for email sign-in, sign-up and social sign-in, each giving a flow that yields the
 * server's result object.
 */
package com.pellatro.data.repository.auth

import com.pellatro.model.SignInResponse
import com.pellatro.model.SignUpResponse
import kotlinx.coroutines.flow.Flow

interface AuthRepository {

    fun signIn(
        email: String,
        password: String,
        captcha: String
    ): Flow<SignInResponse>

    /**
     * confirmPassword is passed through as given; matching it against password is not part of this
     * contract.
     */
    fun signUp(
        name: String,
        email: String,
        password: String,
        confirmPassword: String,
        captcha: String
    ): Flow<SignUpResponse>

    /**
     * type is SocialSignInCase.FACEBOOK or GOOGLE; id and token are that service's answer.
     */
    fun socialSignIn(
        type: String,
        id: String,
        token: String
    ): Flow<SignInResponse>

}
