/*
 * Hosts a WebView for a payment redirect. The start method passes the URL as an intent extra and
 * onCreate loads it. The attached client forwards deep links to RedirectLoadListener, which
 * reports them and ends the activity after a delay. A back press reports a cancel instead.
 */
package com.pellatro.ui.payments.redirect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.pellatro.R
import com.pellatro.ui.payments.PaymentManager
import com.pellatro.util.resources.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RedirectPaymentActivity :
    Hilt_RedirectPaymentActivity() {

    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Finishes one second later on the lifecycle scope, so the job is dropped if the activity is
     * destroyed first.
     */
    fun scheduleFinish() = lifecycleScope.launch {
        delay(1000L)
        finish()
    }

    /**
     * Throws IllegalStateException when the extra is missing, for example when the activity is
     * launched without start.
     */
    private fun readUrlExtra(): String {
        return intent?.getStringExtra(EXTRA_URL)
            ?: error("URL was not passed to RedirectPaymentDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redirect_payment)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
        }
        // No variable is needed because the client's init block installs it on the WebView.
        EventWebViewClient(
            webView,
            resourceProvider,
            RedirectLoadListener(
                webView = webView,
                activity = this
            )
        )
        onBackPressedDispatcher.addCallback {
            paymentManager.onDeepLinkCancel()
            finish()
        }
        webView.loadUrl(readUrlExtra())
        // Both callbacks do the same thing. The dispatcher runs the most recently added enabled
        // callback, so a back press runs only this one.
        onBackPressedDispatcher.addCallback {
            paymentManager.onDeepLinkCancel()
            finish()
        }
    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, RedirectPaymentActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }
}

private const val EXTRA_URL = "extra_url"
