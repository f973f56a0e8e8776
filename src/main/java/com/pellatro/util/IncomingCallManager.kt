/*
 * Turns an incoming chat request, from a push message or a socket event, into either a
 * ChatRequestActivity launch or a full-screen call-style notification. Both entry points end in
 * launchIncomingCall, which builds one Intent and picks the path by whether the app process is
 * resumed. currentUserId is used only by the socket path to drop repeats; clearState and
 * callCancelled reset it, and callCancelled also removes the notification and tells an open
 * request screen to close.
 */
package com.pellatro.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adyen.checkout.core.model.getStringOrNull
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.ui.chats.request.ChatRequestActivity
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

object IncomingCallManager {

    private var currentUserId: Long? = null

    @Throws(JSONException::class)
    fun handlePush(context: Context, message: JSONObject) {
        // A missing user_id throws JSONException to the caller, while a missing name or avatar
        // falls back to a default instead.
        val userId = message.getLong("user_id")
        var userName = "User-$userId"
        var userAvatar: String?

        try {
            val data = message.getJSONObject("data")
            data.getStringOrNull("user_name")?.let { userName = it }
            userAvatar = data.getStringOrNull("user_avatar")
        } catch (e: JSONException) {
            // Without a data object the placeholder name is kept and the avatar stays null.
            userAvatar = null
        }


        LogSender.sendPushLog(message.getInt("push_id"), Date())
        // Passes no fee, so the intent carries no fee extra; this path also leaves currentUserId
        // unset.
        launchIncomingCall(context,userId, userName, userAvatar, null)
    }


    fun handleSocket(context: Context, userId: Long, userName: String, userAvatar: String?, fee: Float) {
        // deduplicate
        currentUserId?.let {
            if (it == userId) return
        }
        currentUserId = userId
        launchIncomingCall(context,userId, userName, userAvatar, fee)
    }

    fun clearState() {
        currentUserId = null
    }

    private fun launchIncomingCall(
        context: Context,
        id: Long,
        name: String,
        avatar: String?,
        fee: Float?
    ) {
        val intent = buildCallIntent(context = context, id, name, avatar, fee )
        if (isInBackground()) {
            postCallNotification(context,intent, id, name, avatar, fee)
        } else {
            // NEW_TASK is required because the context passed in may not be an Activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Any lifecycle state other than RESUMED, including STARTED, counts as background.
     */
    private fun isInBackground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState != Lifecycle.State.RESUMED

    private fun buildCallIntent(
        context: Context,
        id: Long,
        name: String,
        avatar: String?,
        fee: Float?
    ): Intent {
        val intent = Intent(context, ChatRequestActivity::class.java)
        intent.action = "intent.chat.request"
        intent.putExtra("intent.user.id", id)
        intent.putExtra("intent.user.name", name)
        intent.putExtra("intent.user.avatar", avatar)
        fee?.let {
            intent.putExtra("expert.fee", it)
        }
        return intent
    }


    private fun postCallNotification(
        context: Context,
        intent: Intent,
        id: Long,
        name: String,
        avatar: String?,
        fee: Float?
    ) {
        createCallChannel(context)

        val caller = Person.Builder().setName(name).setImportant(true).build()
        // Request code 0 with FLAG_CANCEL_CURRENT makes each new call replace the previous pending
        // intent, so stale extras are never reused.
        val fullScreenIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, "CALL_CHANNEL")
            .setStyle(
                NotificationCompat.CallStyle.forIncomingCall(
                    caller,
                    CallChatReceiver.getDeclinePendingIntent(context, id),
                    CallChatReceiver.getAnswerPendingIntent(context, id, fee))
                    .setVerificationText(context.getString(R.string.text_char_request)))
            .setSmallIcon(NotificationHelper.getNotificationIcon())
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setFullScreenIntent(fullScreenIntent, true)
            .setOngoing(true)
            .setAutoCancel(false)
            .setColor(ContextCompat.getColor(context,R.color.primary))
            .build()

        val notificationManager = NotificationManagerCompat.from(context)
        // Id 123 is the same one callCancelled cancels, so a newer call notification replaces an
        // older one; a SecurityException while posting is only logged and the call is not shown.
        if (notificationManager.areNotificationsEnabled()) {
            try {
                notificationManager.notify(123, notification)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }


    private fun createCallChannel(context: Context) {
        // Runs on every posted call; Android keeps the first sound and importance of an existing
        // channel id, so changing them here does not affect installs that already have the
        // channel.
        val channel = NotificationChannel(
            "CALL_CHANNEL",
            ZodiacApplication.get().getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Incoming chats for experts"
            // No delay, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            enableVibration(true)
        }

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        channel.setSound(
            NotificationHelper.getNotificationSoundUri(context),
            audioAttributes
        )

        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    fun callCancelled(context: Context) {
        clearState()
        NotificationManagerCompat.from(context).cancel(123)
        // The local broadcast lets a request screen that is already open close itself.
        val localIntent = Intent("intent.chat.request.close")
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent)
    }
}
