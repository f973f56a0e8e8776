package com.pellatro.ui.settings

import android.content.Context
import com.pellatro.ZodiacApplication
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.model.SettingsRequest
import com.pellatro.model.settings.SettingsResponse
import com.pellatro.util.SharedPreferenceHelper

/**
 * The settings screens' data: the app settings from the server (settings) and the phone number
 * and session flags kept in the preferences.
 */
class SettingsActivityRepository(private val context: Context) {

    /**
     * True while the session is the one auto-login opened (no account signed in).
     */
    val autoLogin: Boolean
        get() = SharedPreferenceHelper.getSharedPreferences(context)
            .getBoolean(SharedPreferenceHelper.KEY_AUTO_LOGIN, false)

    /**
     * The phone kept in the preferences, formatted; null when none is kept.
     */
    val savedPhone: String?
        get() {
            val number = SharedPreferenceHelper.getPhoneNumber(context)
            return if (number == 0L) null
            else fromCodeAndNumber(SharedPreferenceHelper.getPhoneCode(context), number)
        }

    fun getSettings(callback: CancelableCallback<SettingsResponse>) {
        ZodiacApplication.get().restService.settings(SettingsRequest()).enqueue(callback)
    }

    fun setPhoneCode(code: Int) {
        SharedPreferenceHelper.setPhoneCode(context, code)
    }

    fun setPhoneNumber(number: Long) {
        SharedPreferenceHelper.setPhoneNumber(context, number)
    }

    fun setPhoneVerified(verified: Boolean) {
        SharedPreferenceHelper.setPhoneVerified(context, verified)
    }

    fun fromCodeAndNumber(code: Int, number: Long): String = "+$code $number"
}
