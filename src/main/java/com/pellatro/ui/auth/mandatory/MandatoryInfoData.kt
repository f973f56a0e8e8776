/*
 * Serializable screen data; each item pairs a feature title with an optional icon URL.
 */
package com.pellatro.ui.auth.mandatory

import java.io.Serializable

data class MandatoryInfoData(
    val title: String,
    val imageUrl: String?,
    val buttonText: String,
    val items: List<Pair<String, String?>>,
    val hasAccount: Boolean
) : Serializable
