/*
 * Base view model for the auth screens. It reports progress through the loading state and results
 * through two event flows, one for success and one for error text. Each result handler sets
 * loading back to false before it emits its event. Social sign-in runs the sign-in call, then
 * fetches properties, then reports success.
 */
package com.pellatro.ui.auth.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.data.network.error.RequestException
import com.pellatro.data.repository.auth.AuthRepositoryImpl
import com.pellatro.domain.cases.analytics.MPPropertiesCase
import com.pellatro.domain.cases.auth.SocialSignInCase
import com.pellatro.logging.CLog
import com.pellatro.ui.util.locale.LocaleStrings
import com.pellatro.util.captcha.CaptchaHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

abstract class AuthFragmentVM(
    protected val captchaHelper: CaptchaHelper,
    val propertiesCase: MPPropertiesCase,
    protected val locale: LocaleStrings
) : ViewModel() {

    /**
     * These shared flows have no replay and no buffer. An emit waits until current collectors take
     * the value, and a value emitted while nothing collects is lost.
     */
    val successEvent = MutableSharedFlow<Boolean>()
    val errorEvent = MutableSharedFlow<String>()
    val loading = MutableStateFlow(false)

    suspend fun onSuccess() {
        loading.emit(false)
        successEvent.emit(true)
    }

    /**
     * The message is taken in order: the server error's error field, then its message, then the
     * exception's own message. If all of these are null, the localized unknown-error string is
     * shown.
     */
    suspend fun onAuthError(throwable: Throwable) {
        loading.emit(false)

        val error = if (throwable is RequestException) {
            val firstError = throwable.error.error
            val message = firstError
                ?: throwable.error.message
                ?: throwable.message

            CLog.i("UserInfo", "Wrong input data: $message")
            message
        } else {
            CLog.w("Exception", throwable)
            throwable.message
        }

        errorEvent.emit(error ?: locale[R.string.error_unknown].toString())
    }

    /**
     * The exception is only logged. The user always sees the fixed invalid-captcha string,
     * whatever the cause.
     */
    suspend fun onCaptchaError(throwable: Throwable) {
        CLog.e("Exception", throwable)
        loading.emit(false)
        errorEvent.emit(locale[R.string.error_invalid_captcha_auth].toString())
    }

    /**
     * Built on first use, so a view model that never signs in socially never creates the
     * repository.
     */
    private val socialSignInCase by lazy {
        SocialSignInCase(AuthRepositoryImpl(ZodiacApplication.get().restService))
    }

    fun onFacebookSignIn(
        id: String,
        token: String
    ) {
        onSocialSignIn(SocialSignInCase.FACEBOOK, id, token)
    }

    /**
     * A sign-in service's answer (its user id and token) signs in the account of that id.
     */
    fun onSocialSignIn(type: String, id: String, token: String) = viewModelScope.launch {
        // Both onAuthError and onSuccess set this back to false, so each path ends the spinner.
        loading.emit(true)

        // A sign-in failure goes to onAuthError and completes the flow empty, so the properties
        // fetch and onSuccess run only after a sign-in value arrives.
        socialSignInCase.signIn(type, id, token)
            .catch { error -> onAuthError(error) }
            .flatMapConcat { propertiesCase.get() }
            .collect { onSuccess() }
    }
}
