/*
 * Holds tip strings; the use case supplies an empty list when none arrive.
 */
package com.pellatro.domain.legacy

data class RandomTipsState(
    val tips: List<String>
)
