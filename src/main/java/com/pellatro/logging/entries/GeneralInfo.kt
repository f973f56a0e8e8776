/*
 * Device, app and user context attached to each log entry. Gson writes each field under its
 * SerializedName key, and userId and deviceId may be null.
 */
package com.pellatro.logging.entries

import com.google.gson.annotations.SerializedName

data class GeneralInfo(
        @SerializedName("device") val device: String,
        @SerializedName("model") val model: String,
        @SerializedName("sdk") val sdk: Int,
        @SerializedName("app") val appName: String,
        @SerializedName("version") val appVersion: String,
        @SerializedName("userId") val userId: Long?,
        @SerializedName("deviceId") val deviceId: String?,
        @SerializedName("locale") val locale: String,
        @SerializedName("prefLocale") val prefLocale: String
)
