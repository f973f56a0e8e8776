/*
 * Receives a completed PIN; left-button handling defaults to nothing.
 */
package com.pellatro.ui.views.pinview

interface PinCallback {
    fun pinEntered(pin:String)
    fun onLeftButtonClicked() {}
}
