package com.pellatro.ui.pin

import android.content.Context
import com.pellatro.util.security.EncryptedSharedPreferences

/**
 * Where the user's PIN lock is kept.
 */
class PinRepository(
    private val context: Context,
    private val preferences: EncryptedSharedPreferences
) {

    fun hasPin(): Boolean = !preferences.getString(KEY_PIN, null).isNullOrEmpty()

    fun isPin(pin: String): Boolean = hasPin() && preferences.getString(KEY_PIN, null) == pin

    /** A null or empty PIN removes the lock. */
    fun setPin(pin: String?) {
        preferences.edit().putString(KEY_PIN, pin).apply()
    }

    companion object {
        private const val KEY_PIN = "pin"
    }
}
