/*
 * Shows some message using the given Context.
 */
package com.pellatro.ui.base.legacy.message

import android.content.Context

interface MessageRender {
    fun render(context: Context)
}
