/*
 * Shows an alert dialog built from message holders, but only if the message resolves to non-empty
 * text. The dialog cannot be cancelled. The positive button falls back to the OK string and runs
 * the optional listener. A negative button appears only when its title is given and just closes
 * the dialog.
 */
package com.pellatro.ui.base.legacy.message

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.pellatro.R

class AlertMessageRender(
    private val titleHolder: MessageHolder,
    private val messageHolder: MessageHolder,
    private val negativeButtonTitle: MessageHolder? = null,
    private val positiveButtonTitle: MessageHolder? = null,
    private val listener: (() -> Unit)? = null
) : MessageRender {

    /**
     * Builds an alert with an empty title, no negative button, the default positive label and no
     * listener.
     */
    constructor(messageHolder: MessageHolder) : this(MessageHolder.Text(""), messageHolder, null)

    override fun render(context: Context) {
        // The message is resolved twice, once for this check and once for the dialog text.
        if (messageHolder.getMessage(context).isNotEmpty()) {
            val builder = AlertDialog.Builder(context)
                .setTitle(titleHolder.getMessage(context))
                .setMessage(messageHolder.getMessage(context))
                .setCancelable(false)
                .setPositiveButton(
                    positiveButtonTitle?.getMessage(context) ?: context.getString(R.string.ok)
                ) { di, i ->
                    listener?.invoke()
                }
            // The negative button runs no code beyond the dialog's own dismissal.
            negativeButtonTitle?.let { builder.setNegativeButton(it.getMessage(context)) { di, i -> } }
            builder.show()
        }
    }
}
