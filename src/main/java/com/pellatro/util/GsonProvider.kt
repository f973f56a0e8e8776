/*
 * Shares one Gson instance, created once, across all callers.
 */
package com.pellatro.util

import com.google.gson.Gson

object GsonProvider {
    private val gson = Gson()

    @JvmStatic
    fun get(): Gson = gson
}
