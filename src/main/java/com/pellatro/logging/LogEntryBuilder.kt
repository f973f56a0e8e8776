package com.pellatro.logging

import android.content.Context
import android.os.Build
import com.zensavik.logging.utils.toFormat
import com.pellatro.R
import com.pellatro.domain.state.StateHolder
import com.pellatro.logging.entries.GeneralInfo
import com.pellatro.util.LocaleUtils
import com.pellatro.util.SharedPreferenceHelper
import java.time.Instant
import java.util.Locale

/**
 * The builder class to create a [GeneralInfo] instance.
 * @param context the application context
 * @param stateHolder the holder of the application state
 */
class LogEntryBuilder(private val context: Context, private val stateHolder: StateHolder) {

    /**
     * The application name.
     * @return a [String] object.
     */
    private fun appName(): String = context.getString(R.string.app_name)

    /**
     * The application version.
     * @return a [String] object.
     */
    private fun appVersion(): String = "6.2.2"

    /**
     * The device manufacturer.
     * @return a [String] object.
     */
    private fun manufacturer(): String = Build.MANUFACTURER

    /**
     * The device uniq ID.
     * @return a [String] object.
     */
    private fun deviceId(): String = SharedPreferenceHelper.getDeviceId()

    /**
     * The device default language.
     * @return a [String] object.
     */
    private fun defaultLanguage(): String = Locale.getDefault().language

    /**
     * The device model.
     * @return a [String] instance.
     */
    private fun model(): String = Build.MODEL

    /**
     * The app language.
     * @return a [String] instance.
     */
    private fun localeLanguage(): String = LocaleUtils.getLanguage(context)

    /**
     * The OS SDK version.
     * @return a [Int] instance.
     */
    private fun sdkVersion(): Int = Build.VERSION.SDK_INT

    /**
     * The current user ID.
     * @return a [Long] instance.
     */
    private fun userId(): Long? = stateHolder.app.value.user?.id

    /**
     * The builder method to create a [GeneralInfo] instance.
     * @return a [GeneralInfo] object.
     */
    fun get(): GeneralInfo {
        return GeneralInfo(
            manufacturer(),
            model(),
            sdkVersion(),
            appName(),
            appVersion(),
            userId(),
            deviceId(),
            defaultLanguage(),
            localeLanguage(),
        )
    }

    /**
     * The actual time that contains the log.
     */
    fun getTime(): String {
        val instant = Instant.now()

        return instant.toFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    companion object

}
