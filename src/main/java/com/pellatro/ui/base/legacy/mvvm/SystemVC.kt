/*
 * Screen-level calls a ViewModel can make: show or hide a loader keyed by an optional owner, close
 * the screen, and render messages.
 */
package com.pellatro.ui.base.legacy.mvvm

import com.pellatro.ui.base.legacy.message.MessageCallback

interface SystemVC : MessageCallback {

    fun showInstantLoader(owner: Any? = null, title: String? = null)

    fun hideInstantLoader(owner: Any? = null)

    fun closeScreen()
}
