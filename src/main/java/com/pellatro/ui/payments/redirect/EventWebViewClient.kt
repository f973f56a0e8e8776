/*
 * Watches a WebView's navigations and passes any URL that starts with the deep-link protocol
 * string to a callback, without blocking the page from loading.
 */
package com.pellatro.ui.payments.redirect

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pellatro.R
import com.pellatro.util.resources.ResourceProvider

class EventWebViewClient(
    webView: WebView,
    private val resourceProvider: ResourceProvider,
    private val callback: (url: String) -> Unit
) : WebViewClient() {

    init {
        // The client installs itself here, so building it is enough to attach it and the caller
        // need not keep a reference.
        webView.webViewClient = this
    }

    private fun notifyIfDeepLink(url: String) {
        if (url.startsWith(resourceProvider.getString(R.string.deeplink_protocol))) {
            callback.invoke(url)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        url?.let { notifyIfDeepLink(it) }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request returns false and the WebView loads normally. Deep links are reported,
        // never intercepted, so one navigation can reach the callback from this hook and from
        // history updates.
        notifyIfDeepLink(request?.url?.toString() ?: return false)
        return false
    }
}
