package com.pellatro.util

import com.pellatro.logging.CLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Log lines about pushes, through the app log (CLog), which the log sync uploads.
 */
object LogSender {

    @JvmStatic
    fun sendPushLog(pushId: Int, received: Date) {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        CLog.i("Push", "push_id $pushId received ${format.format(received)}")
    }
}
