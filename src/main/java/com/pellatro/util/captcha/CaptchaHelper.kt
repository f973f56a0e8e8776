package com.pellatro.util.captcha

/*
 * Stand-in for the captcha service the sign-in screens ask for a token (a sign-in service that
 * can't be had here): it answers every action with one fixed token, the one the stand-in backend
 * accepts as a solved captcha.
 */

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CaptchaHelper @Inject constructor() {

    /**
     * Emits one token for the given action ("login", "signup", ...).
     */
    fun getToken(action: String): Flow<String> = flowOf(TOKEN)

    companion object {
        const val TOKEN = "local-captcha-token"
    }
}
