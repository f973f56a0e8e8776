/*
 * Opens the support help center in WebviewActivity, passing the page address and a localized title
 * as extras. A non-null helpUrl overrides everything; otherwise the app language picks the
 * English, Spanish or Portuguese page.
 */
package com.pellatro.util

import android.content.Context
import android.content.Intent
import com.pellatro.R
import com.pellatro.ui.web.WebviewActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FreshDeskLauncher @Inject constructor() {

    private val englishUrl = "https://help.support-desk.example/en/support/home"
    private val spanishUrl = "https://help.support-desk.example/es-LA/support/home"
    private val portugueseUrl = "https://help.support-desk.example/pt-BR/support/home"

    var helpUrl: String? = null

    fun startFreshDesk(activityContext: Context) {

        val url: String = helpUrl ?: when (LocaleUtils.getLanguage(activityContext)) {
            Locales.EN.locale -> englishUrl
            Locales.ES.locale -> spanishUrl
            Locales.PT.locale -> portugueseUrl
            else -> englishUrl
        }

        activityContext.startActivity(
            Intent(activityContext, WebviewActivity::class.java)
                .putExtra("intent.url", url)
                .putExtra("intent.title", activityContext.getString(R.string.title_nav_customer_support))

        )

    }

}
