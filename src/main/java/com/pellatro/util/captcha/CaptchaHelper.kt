package com.pellatro.util.captcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.pellatro.util.SharedPreferenceHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * reCAPTCHA tokens for the sign-in and sign-up requests, with the site key the backend sends
 * (stored by SharedPreferenceHelper.setCaptchaSiteKey).
 */
@Singleton
class CaptchaHelper @Inject constructor(private val application: Application) {

    /**
     * One token for action; the flow fails when no token can be had.
     */
    fun getToken(action: String): Flow<String> = flow {
        val siteKey = SharedPreferenceHelper.getCaptchaSiteKey(application) ?: ""
        val client = Recaptcha.getClient(application, siteKey).getOrThrow()
        emit(client.execute(RecaptchaAction.custom(action)).getOrThrow())
    }
}
