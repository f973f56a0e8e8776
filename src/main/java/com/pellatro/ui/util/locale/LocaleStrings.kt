package com.pellatro.ui.util.locale

import androidx.annotation.StringRes

/**
 * The app's strings in the language the app shows (LocaleUtils), for classes without an
 * activity context.
 */
interface LocaleStrings {

    operator fun get(@StringRes id: Int): CharSequence
}
