/*
 * Looks up each string in the language LocaleUtils reports, by building a context whose
 * configuration carries that locale.
 */
package com.pellatro.ui.util.locale

import android.content.Context
import android.content.res.Configuration
import com.pellatro.util.LocaleUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

class LocaleStringsImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : LocaleStrings {

    /**
     * Read at each call, so a language change shows on the next string.
     */
    override fun get(id: Int): CharSequence {
        // A copy, so the application context's own configuration stays unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(LocaleUtils.getLanguage(context)))
        return context.createConfigurationContext(configuration).getText(id)
    }
}
