package com.pellatro.ui.chats.chat_details

import android.content.Context
import android.text.format.DateFormat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject

/**
 * The time of day a chat message was sent, in the device's 12/24-hour setting.
 */
class ChatTimeFormatter @Inject constructor(@ApplicationContext private val context: Context) {

    fun formatMessageTime(utcSeconds: Long): String =
        DateFormat.getTimeFormat(context).format(Date(utcSeconds * 1000L))
}
