/*
 * Pairs a banner visibility flag with a price value.
 */
package com.pellatro.domain.legacy

data class CheckShowBannerState(
    val showBanner: Boolean,
    val price: Float
)
