/*
 * PIN entry view that collects digits from an embedded NumberView into a buffer and mirrors the
 * buffer length in a rating bar. A digit tap appends to the buffer, the right keypad button
 * deletes the last digit, and the left button is forwarded to the PinCallback. Once four digits
 * are held the PIN is passed to pinEntered, and the next digit starts a new PIN. The buffer
 * survives recreation through saved instance state.
 */
package com.pellatro.ui.views.pinview

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pellatro.databinding.PinViewBinding
import com.pellatro.ui.views.numberview.NumberCallback
import kotlin.jvm.JvmOverloads

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var callback: PinCallback? = null
    private val binding = PinViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val pinBuffer = StringBuilder()
    private val numberCallback = object : NumberCallback{
        override fun onLeftButtonClicked() {
            callback?.onLeftButtonClicked()
        }

        override fun onNumberClicked(number: Int) {
            appendDigit(number)
        }

        override fun onRightButtonClicked() {
            deleteDigit()
        }
    }

    init {
        binding.numberView.addNumberCallback(numberCallback)
    }

    private fun appendDigit(number: Int) {
        // a full pin is discarded when another digit is typed
        if (pinBuffer.length == 4) {
            pinBuffer.clear()
            pinBuffer.append(number)

            // Example: after 1, 2, 3, 4, typing 5 leaves the buffer "5" and the rating at 1.
            binding.ratingBar.rating = pinBuffer.length.toFloat()
        } else {
            pinBuffer.append(number)
            binding.ratingBar.rating = pinBuffer.length.toFloat()
        }

        // Checked after every append, so pinEntered fires only at exactly four digits.
        if (pinBuffer.length == 4) {
            callback?.pinEntered(pinBuffer.toString())
        }
    }

    private fun deleteDigit() {
        // Deleting from an empty buffer does nothing.
        if (pinBuffer.isNotEmpty()) {
            pinBuffer.deleteCharAt(pinBuffer.length - 1)
            binding.ratingBar.rating = pinBuffer.length.toFloat()
        }
    }

    fun addPinCallback(pinCallback: PinCallback) {
        callback = pinCallback
        // Re-registers the keypad listener, because clearPinCallback removes it from the
        // NumberView.
        binding.numberView.addNumberCallback(numberCallback)
    }

    fun clearPin() {
        pinBuffer.clear()
        binding.ratingBar.rating = 0f
    }

    fun clearPinCallback() {
        callback = null
        binding.numberView.clearNumberCallback()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a SavedState carries the buffered digits; any other state goes straight to the
        // superclass.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.value?.let {
                pinBuffer.clear()
                pinBuffer.append(it)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState()).apply {
        value = pinBuffer.toString()
    }

    fun setVisibilityForLeftButton(isVisible: Boolean) = binding.numberView.setVisibilityForLeftButton(isVisible)

    companion object
}
