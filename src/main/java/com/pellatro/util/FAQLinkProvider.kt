/*
 * Builds the help page address, switching the host to a Portuguese one when the saved app language
 * is "pt" and the brand check passes. The query suffix is appended to both branches.
 */
package com.pellatro.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FAQLinkProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun get(): String {

        val isSpanish = "brandspanish".contains("spanish")
        val currentLanguage = SharedPreferenceHelper.getLanguage(context)
        val url = if (isSpanish && currentLanguage == "pt") {
            "https://www.help-site.example/how-it-works".replace("www", "pt")
        } else {
            "https://www.help-site.example/how-it-works"
        } + "?gdpr_decline=1"
        return url
    }

}
