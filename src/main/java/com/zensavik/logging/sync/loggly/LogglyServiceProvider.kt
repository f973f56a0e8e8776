/*
 * Builds a LogglyService for a given base URL, using a default OkHttpClient and the scalars
 * converter so String bodies are sent as plain text.
 */
package com.zensavik.logging.sync.loggly

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object LogglyServiceProvider {

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        return builder.build()
    }

    /**
     * Each call creates a new client and Retrofit instance; Retrofit rejects a base URL without a
     * trailing slash.
     */
    fun get(baseUrl: String): LogglyService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(LogglyService::class.java)
    }
}
