/*
 * Top banner settings, whose defaults hide the closure banner and set no URLs.
 */
package com.pellatro.domain.state.model

import androidx.annotation.Keep

@Keep
data class TopBannerState(
    val showClosureBanner: Boolean = false,
    val bannerUrl: String? = null,
    val actionUrl: String? = null
)
