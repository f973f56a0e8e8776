/*
 * Keeps one process-wide Segment client that is rebuilt when the brand changes, and routes
 * identify, track and screen calls to it. initializeClient must run first, because until a client
 * exists the null-safe calls quietly do nothing. The brand chooses a write key from string
 * resources. The client sends its requests through a connection factory that redirects them to the
 * segment_url resource.
 */
package com.pellatro.util.analytics

import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.pellatro.R
import com.pellatro.util.analytics.common.AnalyticsEvent
import java.net.HttpURLConnection

object SegmentUtil {

    /**
     * Exact, case-sensitive allowlist checked by SegmentTracker.acceptEvent; an event whose name
     * is not listed here is never sent.
     */
    private val eventNames = listOf(
        "Signin Failed",
        "User Signed Out",
        "Expert Signed Out",
        "Signup Failed",
        "Expert Signed In",
        "User Signed In",
        "Profile Update Failed",
        "Coupon Applied",
        "Expert Messaged",
        "Products Searched",
        "Product Favourite Added",
        "Product Favourite Removed",
        "Product Reviewed",
        "Chat Initiated",
        "Call Initiated",
        "Product Viewed",
        "Product List Viewed",
        "Product List Filtered",
        "screen",
        "PIN Protection Enabled",
        "PIN Protection Switched",
        "PIN Protection Used"
    )

    fun getEvents(): List<String> = eventNames

    private var analytics: Analytics? = null
    /**
     * Brand of the current client; a repeat initializeClient call with this brand keeps that
     * client.
     */
    private var lastBrand: Int? = null

    /**
     * A null params map gives an empty Properties; otherwise each entry is put under its own key.
     */
    private fun toProperties(event: AnalyticsEvent): Properties {
        val props = Properties()
        event.params?.let {
            for ((key, value) in it) {
                props.putValue(key, value)
            }
        }
        return props
    }

    // Brand ids: 1 = Zodiac Touch, 4 = Psiquicos, 7 = Zodiac Touch India, 8 = Psiquicos PT-BR
    private fun getWriteKey(context: Context, brand: Int): String {
        // Unknown brands map to an empty key, which initializeClient treats as a reason to keep
        // the current client.
        return when (brand) {
            1 -> {
                context.getString(R.string.zodiac_psychics_touch_write_key)
            }
            4 -> {
                context.getString(R.string.psiquicos_write_key)
            }

            8 -> {
                context.getString(R.string.psiquicos_pt_write_key)
            }

            7 -> {
                context.getString(R.string.zodiac_psychics_india_write_key)
            }

            else -> {
                ""
            }
        }
    }

    fun identify(
        userId: String,
        email: String,
        userName: String,
        brand: String,
        userType: String,
        trackId: String
    ) {
        val traits = Traits().apply {
            putValue("email", email)
            putValue("username", userName)
            putValue("brand", brand)
            putValue("user_type", userType)
            putValue("tracking_type", "appsflyer")
            putValue("tracking_id", trackId)
        }
        analytics?.identify(userId, traits, null)
    }

    fun initializeClient(context: Context, brand: Int) {
        val writeKey = getWriteKey(context, brand)
        // This runs before the key test, so calling twice with the same brand is a no-op even
        // though the key is still looked up.
        if (lastBrand != null && brand == lastBrand)
            return
        // Returning here leaves lastBrand unchanged, so the old client stays active and a later
        // call for this brand tries again.
        if (writeKey.isEmpty()) return
        lastBrand = brand
        // The old client is reset and shut down before a new one replaces it when the brand changes.
        analytics?.reset()
        analytics?.shutdown()
        analytics = Analytics
            .Builder(context, writeKey)
            .trackApplicationLifecycleEvents()
            .recordScreenViews()
            .logLevel(Analytics.LogLevel.INFO)
            .connectionFactory(LocalConnectionFactory(context.getString(R.string.segment_url)))
            .build()
    }

    /**
     * Segment's settings and uploads go to the segment_url setting (this machine) in place of
     * Segment's own hosts.
     */
    private class LocalConnectionFactory(private val baseUrl: String) : ConnectionFactory() {
        override fun openConnection(url: String): HttpURLConnection =
            super.openConnection(url.replaceFirst(Regex("^https://[^/]+/"), baseUrl))
    }

    fun trackEvent(event: AnalyticsEvent) {
        analytics?.track(event.name, toProperties(event))
    }

    fun trackScreen(name: String) {
        analytics?.screen(name)
    }
}
