/*
 * Data-binding adapter that shows a TextView's text with its first web URL set in bold and tinted
 * with the ui colour.
 */
package com.pellatro.ui.payments.complete

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.pellatro.R
import java.util.regex.Matcher

@BindingAdapter("textUrlHighlight")
fun setTextUrlHighlight(view: TextView, text: String) {
    val m: Matcher = Patterns.WEB_URL.matcher(text)

    val spannableString = SpannableString(text)
    // Only the first URL found in the text is highlighted
    if (m.find()) {
        // Both spans cover the same matched range, from start up to but not including end, and the
        // exclusive flags keep the styling from spreading to text inserted at either edge.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            m.start(),
            m.end(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.ui)),
            m.start(),
            m.end(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // This runs even when no URL matched, so text without a URL is shown unstyled.
    view.text = spannableString
}
