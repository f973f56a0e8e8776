/*
 * Receives a message renderer for the implementer to display.
 */
package com.pellatro.ui.base.legacy.message

interface MessageCallback {
    fun renderMessage(messageRender: MessageRender)
}
