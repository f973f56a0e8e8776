/*
 * Holds the sign-up form state and runs the sign-up request. onSignUpClick reads the three fields
 * and emits an error event if any is blank. Otherwise startSignUp chains a captcha token, the
 * sign-up call and a properties fetch in order, with loading, error and success reporting
 * inherited from AuthFragmentVM.
 */
package com.pellatro.ui.auth.signup

import androidx.lifecycle.viewModelScope
import com.pellatro.R
import com.pellatro.domain.cases.analytics.MPPropertiesCase
import com.pellatro.domain.cases.auth.SignUpCase
import com.pellatro.logging.CLog
import com.pellatro.ui.auth.common.AuthFragmentVM
import com.pellatro.ui.util.locale.LocaleStrings
import com.pellatro.util.captcha.CaptchaHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpVM @Inject constructor(
    private val signUpCase: SignUpCase,
    captchaHelper: CaptchaHelper,
    propertiesCase: MPPropertiesCase,
    locale: LocaleStrings
) : AuthFragmentVM(captchaHelper, propertiesCase, locale) {

    /**
     * These start empty and onSignUpClick reads their current values, so a click before any input
     * fails the blank check.
     */
    val name = MutableStateFlow("")
    val email = MutableStateFlow("")
    val password = MutableStateFlow("")


    init {
        CLog.i("Lifecycle", "${SignUpVM::class.java.simpleName}@${Integer.toHexString(hashCode())}" + " initialized")
    }

    private fun startSignUp(name: String, email: String, password: String) = viewModelScope.launch {
        loading.emit(true)

        // Each catch handles only failures upstream of it: the first covers the token and the
        // second the sign-up call. After either one, the flow ends without emitting, so the later
        // stages and onSuccess do not run.
        captchaHelper.getToken("signup")
            .catch { error -> onCaptchaError(error) }
            .flatMapConcat { signUpCase.signUp(name, email, password, it) }
            .catch { error -> onAuthError(error) }
            .flatMapConcat { propertiesCase.get() }
            .collect { onSuccess() }
    }

    fun onSignUpClick() {
        CLog.i("UserAction", "${SignUpVM::class.java.simpleName}@${Integer.toHexString(hashCode())}" + " CLICK sign up")

        val name = this.name.value
        val email = this.email.value
        val password = this.password.value

        if (name.isNotBlank() && email.isNotBlank() && password.isNotBlank()) {
            startSignUp(name, email, password)
        } else {
            viewModelScope.launch {
                errorEvent.emit(locale[R.string.error_empty_email_password].toString())
            }
        }
    }

}
