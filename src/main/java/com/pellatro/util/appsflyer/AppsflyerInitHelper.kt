package com.pellatro.util.appsflyer

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.pellatro.R
import com.pellatro.util.SharedPreferenceHelper
import com.pellatro.util.analytics.common.SuperPropertiesHelper
import com.pellatro.util.pref.SharedPrefManager

/**
 * Starts the AppsFlyer client once per install and stores the campaign of the install
 * (media source and campaign) for the session start.
 */
class AppsflyerInitHelper(
    private val application: Application,
    private val prefManager: SharedPrefManager,
    private val superPropertiesHelper: SuperPropertiesHelper
) {

    private var started = false

    /**
     * onReady(true) when campaign data arrived and was stored now, onReady(false) when there is
     * none or it was stored on an earlier launch. Either way the conversion counts as installed
     * afterwards.
     */
    fun initializeIfNeedAppsflyerClient(onReady: (Boolean) -> Unit) {
        if (SharedPreferenceHelper.getAppsflyerConversionInstalled(application)) {
            onReady(false)
            return
        }
        if (started) return
        started = true
        AppsFlyerLib.getInstance().init(
            application.getString(R.string.appsflyer_dev_key),
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    val source = conversionData?.get("media_source")?.toString()
                    val campaign = conversionData?.get("campaign")?.toString()
                    if (source != null) SharedPreferenceHelper.setUtmSource(application, source)
                    if (campaign != null) SharedPreferenceHelper.setUtmCampaign(application, campaign)
                    SharedPreferenceHelper.setAppsflyerConversionInstalled(application, true)
                    if (prefManager.getUserId() != 0L) superPropertiesHelper.loadSuperPropertiesFromBackend()
                    onReady(source != null || campaign != null)
                }

                override fun onConversionDataFail(errorMessage: String?) {
                    SharedPreferenceHelper.setAppsflyerConversionInstalled(application, true)
                    onReady(false)
                }

                override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {}

                override fun onAttributionFailure(errorMessage: String?) {}
            },
            application
        )
        AppsFlyerLib.getInstance().start(application)
    }
}
