/*
 * Base activity that shows a blocking dialog while the device is offline and hides it when a
 * broadcast reports a connection. Each onStart registers a receiver, then broadcasts the current
 * state from NetworkUtil so the receiver reacts at once. onStop unregisters the receiver. The
 * receiver creates the dialog on first need and reuses that one instance, and onDestroy dismisses
 * and clears it.
 */
package com.pellatro.ui.base.legacy.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pellatro.R
import com.pellatro.logging.CLog
import com.pellatro.util.NetworkUtil

abstract class NoConnectionActivity : AppCompatActivity() {

    /**
     * Created on the first disconnected broadcast and kept after Cancel, so a later disconnected
     * broadcast shows the same instance again. It is cleared on connect or destroy.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Covers two actions, and the local state broadcast sent from onStart is one of them, so the
     * receiver also hears the state checked at start.
     */
    private val intentFilter = IntentFilter(
        "network_connected"
    ).apply { addAction("ACTION_LOCAL_NETWORK_STATE") }

    /**
     * The dialog is not cancelable, so only its two buttons close it. Inside the listeners, this
     * is the activity, which is passed to the companion handlers for logging.
     */
    private fun createConnectionDialog(context: Context): AlertDialog {
        return AlertDialog.Builder(context, R.style.AlertDialogStyle)
            .setMessage(R.string.internet_connection_missing)
            .setPositiveButton(
                R.string.network_settings
            ) { di, i -> onSettingsClicked(this, context, di, i) }
            .setNegativeButton(
                R.string.cancel
            ) { di, i -> onCancelClicked(
                this,
                di,
                i
            ) }
            .setCancelable(false)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Registration has to come before the broadcast below, or this receiver would miss the
        // initial state.
        ContextCompat.registerReceiver(
            this,
            connectionReceiver,
            intentFilter,
            ContextCompat.RECEIVER_EXPORTED
        )
        // Sends the current connectivity as extra_connected. For example, offline gives false, and
        // the receiver then shows the dialog.
        if (NetworkUtil.isNetworkConnected(applicationContext)) {
            sendBroadcast(
                Intent(
                    "ACTION_LOCAL_NETWORK_STATE"
                ).putExtra(
                    "extra_connected",
                    true
                )
            )
        } else {
            sendBroadcast(
                Intent(
                    "ACTION_LOCAL_NETWORK_STATE"
                ).putExtra(
                    "extra_connected",
                    false
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so each start registers again.
        unregisterReceiver(connectionReceiver)
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }


    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            // A missing extras bundle and a false extra_connected both count as disconnected.
            if (extras != null && extras.getBoolean(
                    "extra_connected"
                )
            ) {
                alertDialog?.dismiss()
                alertDialog = null
            } else {
                if (alertDialog == null) {
                    alertDialog = createConnectionDialog(this@NoConnectionActivity)
                }
                // After Cancel, the instance still exists but is hidden, so it is shown again only
                // when it is not already showing.
                if (!alertDialog!!.isShowing) {
                    alertDialog?.show()
                }
            }
        }
    }

    companion object {
        private fun onSettingsClicked(
            activity: NoConnectionActivity,
            context: Context,
            di: DialogInterface,
            i: Int
        ) {
            CLog.i(
                "UserAction", "${activity.javaClass.simpleName}@${
                    Integer.toHexString(
                        activity.hashCode()
                    )
                } ConnectionDialog CLICK settings"
            )
            // Opens the general system settings screen. The log line before it records the
            // activity class and its identity hash.
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }

        private fun onCancelClicked(
            activity: NoConnectionActivity,
            di: DialogInterface,
            i: Int
        ) {
            CLog.i(
                "UserAction", "${activity.javaClass.simpleName}@${
                    Integer.toHexString(
                        activity.hashCode()
                    )
                } ConnectionDialog CLICK cancel"
            )
            di.dismiss()
        }
    }
}
