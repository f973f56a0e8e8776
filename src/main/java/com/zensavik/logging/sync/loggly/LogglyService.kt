/*
 * Retrofit interface that posts a text body of log messages to a bulk endpoint keyed by a token.
 */
package com.zensavik.logging.sync.loggly

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface LogglyService {

    /**
     * The token becomes a URL path segment and the tag travels in a header; a non-2xx reply makes
     * the call throw.
     */
    @POST("bulk/{token}")
    suspend fun load(
        @Path("token") token: String,
        @Header("X-LOGGLY-TAG") tags: String,
        @Body messages: String
    )
}
