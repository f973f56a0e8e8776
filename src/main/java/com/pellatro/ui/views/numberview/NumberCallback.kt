/*
 * Listener for keypad digits and side buttons; left is optional.
 */
package com.pellatro.ui.views.numberview

interface NumberCallback {
    fun onNumberClicked(number:Int)
    fun onRightButtonClicked()
    fun onLeftButtonClicked() {}
}
