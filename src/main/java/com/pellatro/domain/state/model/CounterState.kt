/*
 * Per-section counters, each defaulting to zero.
 */
package com.pellatro.domain.state.model

import androidx.annotation.Keep

@Keep
data class CounterState(
    val articles: Int = 0,
    val notifications: Int = 0,
    val support: Int = 0,
    val chats: Int = 0,
    val horoscopes: Int = 0,
    val coupons: Int = 0,
) {

    /**
     * Adds all six counters, so 2 chats plus 3 coupons give 5.
     */
    fun getSum() = articles + notifications + support + chats + horoscopes + coupons

}
