package com.pellatro.util.resources

import android.app.Application

/**
 * Date and time texts of the chat screen (provided by SingletonModule).
 */
class DateFormatter(
    private val application: Application,
    private val resourceProvider: ResourceProvider
)
