package com.pellatro.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationManagerCompat;

import com.pellatro.ZodiacApplication;

/**
 * The app's status bar notifications (pushes by id, chat messages, the incoming call channel of
 * IncomingCallManager).
 */
public final class NotificationHelper {

    /** The channel of incoming chat requests (IncomingCallManager). */
    private static final String CALL_CHANNEL = "CALL_CHANNEL";

    private NotificationHelper() {
    }

    @DrawableRes
    public static int getNotificationIcon() {
        return android.R.drawable.stat_notify_chat;
    }

    public static Uri getNotificationSoundUri(Context context) {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public static void cancelNotification(int id) {
        NotificationManagerCompat.from(ZodiacApplication.get()).cancel(id);
    }

    /**
     * Removes all the app's notifications shown.
     */
    public static void clearMessages() {
        NotificationManagerCompat.from(ZodiacApplication.get()).cancelAll();
    }

    /**
     * Whether the user lets the app notify; for an advisor also the incoming chat channel must be
     * on (when it exists).
     */
    public static boolean isNotificationEnabled(boolean isExpert) {
        Context context = ZodiacApplication.get();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return false;
        }
        if (isExpert) {
            NotificationChannel channel = manager.getNotificationChannel(CALL_CHANNEL);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }
}
