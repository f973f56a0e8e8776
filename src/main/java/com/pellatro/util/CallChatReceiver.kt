package com.pellatro.util

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.pellatro.socket.SocketService
import com.pellatro.socket.model.socket.SocketAction
import com.pellatro.ui.chats.request.ChatRequestActivity

/**
 * The answer and decline buttons of the incoming chat notification (IncomingCallManager).
 * Answer opens the chat request screen of the caller; decline tells the server (declineCall) and
 * drops the call as a cancelled one does. Declared in the manifest as a receiver.
 */
class CallChatReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_ANSWER -> {
                // Only the notification goes: the close broadcast would shut the request it opens.
                NotificationManagerCompat.from(context).cancel(CALL_NOTIFICATION_ID)
                val request = Intent(context, ChatRequestActivity::class.java)
                    .setAction("intent.chat.request")
                    .putExtra("intent.user.id", intent.getLongExtra(EXTRA_ID, 0))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (intent.hasExtra(EXTRA_FEE)) request.putExtra("expert.fee", intent.getFloatExtra(EXTRA_FEE, 0f))
                context.startActivity(request)
            }
            ACTION_DECLINE -> {
                // (message, user id): the caller learns of the decline as from the request screen.
                SocketService.getInstance().sendEvent(SocketAction.DECLINE_CALL, "", intent.getLongExtra(EXTRA_ID, 0))
                IncomingCallManager.callCancelled(context)
            }
        }
    }

    companion object {
        private const val ACTION_ANSWER = "com.pellatro.action.CALL_CHAT_ANSWER"
        private const val ACTION_DECLINE = "com.pellatro.action.CALL_CHAT_DECLINE"
        private const val EXTRA_ID = "intent.user.id"
        private const val EXTRA_FEE = "expert.fee"
        /** The id IncomingCallManager posts the call notification under. */
        private const val CALL_NOTIFICATION_ID = 123

        @JvmStatic
        fun getDeclinePendingIntent(context: Context, id: Long): PendingIntent =
            PendingIntent.getBroadcast(
                context, 1,
                Intent(context, CallChatReceiver::class.java).setAction(ACTION_DECLINE).putExtra(EXTRA_ID, id),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        @JvmStatic
        fun getAnswerPendingIntent(context: Context, id: Long, fee: Float?): PendingIntent {
            val intent = Intent(context, CallChatReceiver::class.java).setAction(ACTION_ANSWER).putExtra(EXTRA_ID, id)
            fee?.let { intent.putExtra(EXTRA_FEE, it) }
            return PendingIntent.getBroadcast(
                context, 2, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
