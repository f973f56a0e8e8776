package com.pellatro.util

/**
 * The languages the app ships in; locale is the language code.
 */
enum class Locales(val locale: String) {
    EN("en"),
    ES("es"),
    PT("pt")
}
