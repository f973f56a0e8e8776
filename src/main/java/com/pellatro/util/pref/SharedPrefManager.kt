package com.pellatro.util.pref

import android.content.Context
import android.content.SharedPreferences
import com.pellatro.util.SharedPreferenceHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injectable access to the session part of the preferences; it writes the same file and keys
 * that SharedPreferenceHelper reads.
 */
@Singleton
class SharedPrefManager @Inject constructor(@ApplicationContext private val context: Context) {

    private val preferences: SharedPreferences
        get() = SharedPreferenceHelper.getSharedPreferences(context)

    /**
     * Stores a signed-in session in one commit, so readers right after the call see all of it.
     */
    fun loginSync(
        id: Long,
        role: Int,
        email: String?,
        name: String?,
        authToken: String?,
        zodiacSign: Int?,
        horoscopePushEnabled: Boolean?,
        autoLogin: Boolean
    ) {
        preferences.edit()
            .putLong(SharedPreferenceHelper.KEY_USER_ID, id)
            .putInt(SharedPreferenceHelper.KEY_USER_ROLE, role)
            .putString(SharedPreferenceHelper.KEY_USER_EMAIL, email)
            .putString(SharedPreferenceHelper.KEY_USER_NAME, name)
            .putString(SharedPreferenceHelper.KEY_AUTH_TOKEN, authToken)
            .putInt(SharedPreferenceHelper.KEY_ZODIAC_SIGN, zodiacSign ?: 0)
            .putBoolean(SharedPreferenceHelper.KEY_HOROSCOPE_PUSH, horoscopePushEnabled ?: false)
            .putBoolean(SharedPreferenceHelper.KEY_AUTO_LOGIN, autoLogin)
            .commit()
    }

    fun logout() {
        SharedPreferenceHelper.logout(context)
    }

    fun setAuthToken(authToken: String?) {
        preferences.edit().putString(SharedPreferenceHelper.KEY_AUTH_TOKEN, authToken).apply()
    }

    fun getUserId(): Long = preferences.getLong(SharedPreferenceHelper.KEY_USER_ID, 0L)
}
