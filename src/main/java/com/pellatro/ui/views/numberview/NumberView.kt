/*
 * Keypad view that turns taps on the TextViews in its pin group into numbers. It forwards those
 * numbers, along with right and left button taps, to a single NumberCallback. Adding a callback
 * replaces the previous one, and taps made while none is set are ignored.
 */
package com.pellatro.ui.views.numberview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pellatro.databinding.NumberViewBinding
import kotlin.jvm.JvmOverloads

class NumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var callback: NumberCallback? = null
    private val binding = NumberViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        for (i in 0..binding.viewGroupPin.childCount) {
            val childAt = binding.viewGroupPin.getChildAt(i)
            if (childAt is TextView) {
                childAt.setOnClickListener {
                    // The digit is parsed from the label text at tap time. A label that is not an
                    // integer makes toInt throw.
                    val number = childAt.text.toString().toInt()
                    callback?.onNumberClicked(number)
                }
            }
        }
        binding.imageViewRight.setOnClickListener {
            callback?.onRightButtonClicked()
        }

        binding.imageViewLeft.setOnClickListener {
            callback?.onLeftButtonClicked()
        }
    }

    fun addNumberCallback(numberCallback: NumberCallback) {
        callback = numberCallback
    }

    fun clearNumberCallback() {
        callback = null
    }

    fun setVisibilityForLeftButton(isVisible: Boolean) {
        // GONE also removes the button's layout space.
        binding.imageViewLeft.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
