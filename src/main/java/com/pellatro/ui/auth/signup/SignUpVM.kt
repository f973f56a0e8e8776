package com.pellatro.ui.auth.signup

import com.pellatro.domain.cases.analytics.MPPropertiesCase
import com.pellatro.domain.cases.auth.SignUpCase
import com.pellatro.logging.CLog
import com.pellatro.ui.auth.common.AuthFragmentVM
import com.pellatro.ui.util.locale.LocaleStrings
import com.pellatro.util.captcha.CaptchaHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class SignUpVM @Inject constructor(
    private val signUpCase: SignUpCase,
    captchaHelper: CaptchaHelper,
    propertiesCase: MPPropertiesCase,
    locale: LocaleStrings
) : AuthFragmentVM(captchaHelper, propertiesCase, locale) {

    /**
     * All three start empty and keep the current field values for the bound layout.
     */
    val name = MutableStateFlow("")
    val email = MutableStateFlow("")
    val password = MutableStateFlow("")


    init {
        // The hex hashCode tells instances apart, so a recreated view model shows up as a new
        // value in the log.
        CLog.i("Lifecycle", "${SignUpVM::class.java.simpleName}@${Integer.toHexString(hashCode())}" + " initialized")
    }

    fun onSignUpClick() {

    }

}
