/*
 * Drives the sign-in screen: the view binds to the email and password flows, and a click either
 * emits a localized error when a field is blank or launches a chain that gets a captcha token,
 * signs in with it, fetches from propertiesCase and then calls onSuccess.
 */
package com.pellatro.ui.auth.signin

import androidx.lifecycle.viewModelScope
import com.pellatro.R
import com.pellatro.domain.cases.analytics.MPPropertiesCase
import com.pellatro.domain.cases.auth.SignInCase
import com.pellatro.logging.CLog
import com.pellatro.ui.auth.common.AuthFragmentVM
import com.pellatro.ui.util.locale.LocaleStrings
import com.pellatro.util.captcha.CaptchaHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

@HiltViewModel
class SignInVM @Inject constructor(
    private val signInCase: SignInCase,
    captchaHelper: CaptchaHelper,
    propertiesCase: MPPropertiesCase,
    locale: LocaleStrings,
) : AuthFragmentVM(captchaHelper, propertiesCase, locale) {

    val email = MutableStateFlow("")
    val password = MutableStateFlow("")

    init {
        val tag = SignInVM::class.java.simpleName + "@" + Integer.toHexString(hashCode())
        CLog.i("Lifecycle", "$tag initialized")
    }

    /**
     * Trimming makes whitespace-only input count as missing, so an email of "  " fails the check.
     */
    private fun hasCredentials(email: String, password: String) =
        email.trim().isNotEmpty() && password.trim().isNotEmpty()

    private fun startSignIn(email: String, password: String) = viewModelScope.launch {
        loading.emit(true)

        // A catch only sees failures from steps above it, so captcha errors reach onCaptchaError
        // and sign-in errors reach onAuthError, while errors from propertiesCase.get() reach
        // neither.
        captchaHelper.getToken("login")
            .catch { error -> onCaptchaError(error) }
            .flatMapConcat { signInCase.signIn(email, password, it) }
            .catch { error -> onAuthError(error) }
            .flatMapConcat { propertiesCase.get() }
            .collect { onSuccess() }
    }

    // CLICK

    fun onSignInClick() {
        val tag = SignInVM::class.java.simpleName + "@" + Integer.toHexString(hashCode())
        CLog.i("UserAction", "$tag CLICK sign in")

        // The values are read once, so sign-in uses this snapshot even if the fields change
        // meanwhile.
        val email = this.email.value
        val password = this.password.value

        if (hasCredentials(email, password)) {
            startSignIn(email, password)
        } else {
            viewModelScope.launch {
                errorEvent.emit(locale.get(R.string.error_empty_email_password).toString())
            }
        }
    }
}
