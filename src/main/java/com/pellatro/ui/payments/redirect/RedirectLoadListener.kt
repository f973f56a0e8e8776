/*
 * Reacts to a detected deep link by hiding the WebView, showing the progress view, handing the URL
 * to the payment manager and scheduling the activity's delayed finish.
 */
package com.pellatro.ui.payments.redirect

import android.view.View
import android.webkit.WebView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.pellatro.R

internal class RedirectLoadListener(
    private val webView: WebView,
    private val activity: RedirectPaymentActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        webView.isVisible = false
        activity.findViewById<View>(R.id.progress).isVisible = true
        activity.paymentManager.onDeepLink(url.toUri())
        activity.scheduleFinish()
    }
}
