/*
 * A text view that shows one of three statuses: online, busy or offline. A string or string
 * resource is matched to a StatusType, and that type then sets the view's background drawable and
 * localized title. Both constructors read the custom status attribute and send it through the same
 * changeStatus path, so XML and code calls end up in one place. Text is matched against localized
 * strings, ignoring case, and any text that does not match falls back to OFFLINE.
 */
package com.pellatro.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.pellatro.R
import com.pellatro.util.ext.tag

class StatusView : AppCompatTextView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // This runs after super has finished, so the view is fully built before changeStatus sets
        // the background and text.
        applyAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        applyAttributes(context, attributeSet)
    }


    /**
     * ---------------------------------------- Public ----------------------------------------------------
     */

    fun changeStatus(@StringRes newStatus: Int) {
        // The resource is turned into text first so it goes through the same string matching as
        // the String overload; for example, R.string.busy resolves to its text and then matches
        // BUSY.
        val newStatusString: String = context.getString(newStatus)
        val detectedStatus = StatusType.detectTypeByString(newStatusString, context)
        changeStatus(detectedStatus)
    }

    fun changeStatus(newStatus: String) {
        val detectedStatus = StatusType.detectTypeByString(newStatus, context)
        changeStatus(detectedStatus)
    }

    fun changeStatus(newStatus: StatusType) {
        // background
        changeBackground(newStatus.background)

        // text
        text = newStatus.getStatusTitle(context)

        // redraw
        invalidate()
        // invalidate repaints the new background, and requestLayout is needed because the new
        // title can change the text width.
        requestLayout()
    }

    /**
     * ---------------------------------------- Private ----------------------------------------------------
     */

    // get custom attr: status
    private fun applyAttributes(context: Context, attributeSet: AttributeSet?) {
        // With 0 for both defStyleAttr and defStyleRes, values come only from the XML element, its
        // style attribute and the theme.
        val attrs = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.StatusView, 0, 0
        )
        try {
            // If the attribute is absent, getString returns null and the view keeps its default
            // text and background.
            attrs.getString(R.styleable.StatusView_status)?.let {
                val statusType = StatusType.detectTypeByString(it, context)
                changeStatus(statusType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling in finally releases the TypedArray even when parsing throws.
            attrs.recycle()
        }
    }


    /**
     * ---------------------------------------- Types ----------------------------------------------------
     */

    enum class StatusType {
        ONLINE,
        BUSY,
        OFFLINE;

        @get:DrawableRes
        internal val background: Int
            get() = when (this) {
                ONLINE -> R.drawable.status_backgraund_online
                BUSY -> R.drawable.status_backgraund_busy
                OFFLINE -> R.drawable.status_backgraund_offline
            }

        /**
         * These are the same strings that detectTypeByString matches against, so a title shown
         * here maps back to its own type; ONLINE shows R.string.free.
         */
        internal fun getStatusTitle(context: Context): String = when (this) {
            ONLINE -> context.getString(R.string.free)
            BUSY -> context.getString(R.string.busy)
            OFFLINE -> context.getString(R.string.offline)
        }

        companion object {
            fun detectTypeByString(text: String, context: Context): StatusType {
                // Checks run in the order free, busy, offline, and the first case-insensitive
                // match wins.
                return if (text.equals(context.getString(R.string.free), true)) ONLINE
                else if (text.equals(context.getString(R.string.busy), true)) BUSY
                else if (text.equals(context.getString(R.string.offline), true)) OFFLINE
                else {
                    val message = "ERROR: in StatusView.detectTypeByString - text: $text is not recognised as StatusType"
                    tag()
                    // Any text that does not match, including an empty string, becomes OFFLINE.
                    OFFLINE
                }
            }
        }
    }
}
