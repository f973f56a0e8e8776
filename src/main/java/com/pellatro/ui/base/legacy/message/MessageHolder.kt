/*
 * Resolves display text either from a literal string or from a string resource, given a Context.
 */
package com.pellatro.ui.base.legacy.message

import android.content.Context

import androidx.annotation.StringRes

sealed class MessageHolder {
    abstract fun getMessage(context: Context): String

    data class Text(val text: String?) : MessageHolder() {
        override fun getMessage(context: Context): String {
            // A null text resolves to an empty string.
            return text ?: ""
        }
    }

    data class Resource(@StringRes val resId: Int) : MessageHolder() {
        override fun getMessage(context: Context): String {
            return context.getString(resId)
        }
    }
}
