/*
 * Names of app state categories, as string constants for logging.
 */
package com.pellatro.logging.consts

object StateType {
    const val APP = "App"
    const val TOP_BANNER = "TopBanner"
    const val COUNTERS = "Counters"
}
