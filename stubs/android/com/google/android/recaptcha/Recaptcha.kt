// Stand-in for Google's reCAPTCHA Enterprise client (com.google.android.recaptcha:recaptcha):
// served, but it asks Google's servers for every token, so a plain stand-in: the entry points the
// app calls, with a client that answers each action with a local token the stand-in backend accepts.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        Result.success(StandInClient)

    private object StandInClient : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
            Result.success("stand-in-token:" + action.action)
    }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}
