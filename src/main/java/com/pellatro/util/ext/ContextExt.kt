/*
 * Each helper sends the intent, either system-wide or through the app's local broadcast manager,
 * then logs an info entry tagged Broadcast that names the subscriber.
 */
package com.pellatro.util.ext

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pellatro.logging.CLog
import com.pellatro.logging.entries.MessageActionEntry

fun Context.sendBroadcastWithLog (subscriber: Any, intent: Intent) {
    sendBroadcast(intent)
    CLog.i("Broadcast", MessageActionEntry.sendBroadcast(subscriber, intent))
}

fun Context.sendLocalWithLog (subscriber: Any, intent: Intent) {
    // Only receivers registered with this app's local manager get the intent.
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    CLog.i("Broadcast", MessageActionEntry.sendBroadcast(subscriber, intent))
}
