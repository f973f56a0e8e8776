/*
 * An OkHttp interceptor that logs every HTTP call twice, once for the request and once for the
 * response, at DEBUG for analytics paths and INFO otherwise. It parses JSON bodies into
 * JsonObject, wraps them in RequestEntry or ResponseEntry via ObjectLog under the "Api" category,
 * and writes them to ZLog as text and to JLog as JSON. Both writes run in coroutines on a private
 * IO scope, so intercept does not wait for them. Before writing, the Authorization header is
 * masked and sensitive JSON keys are redacted.
 */
package com.pellatro.logging

import com.zensavik.logging.JLog
import com.zensavik.logging.LogLevel
import com.zensavik.logging.ZLog
import com.google.gson.JsonObject
import com.pellatro.logging.builder.ObjectLog
import com.pellatro.logging.entries.RequestEntry
import com.pellatro.logging.entries.ResponseEntry
import com.pellatro.util.GsonProvider
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * The logger interceptor that logs the HTTP requests.
 */
class LoggingInterceptor : Interceptor {
    /**
     * The CoroutineScope instance.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * The JSON values that should not be logged.
     */
    private val sensitiveKeys: Array<String> = arrayOf(
        "auth",
        "auth_token",
        "registration_id",
        "secret",
        "password",
        "new_password",
        "confirm_password",
        "email",
        "phone_number",
        "alternative_email",
        "token",
        "device_token",
        "receipt",
        "receipt-data",
        "captcha_response",
        "paymentData",
        "clientData",
        "deviceFingerprint",
        "key",
        "clientKey",
        "shopperEmail",
        "holderName",
        "lastFour",
        "lastMessage",
        "last_message",
        "number",
    )

    /**
     * Sets the value of a sensitive json value to ***, also in nested objects and arrays.
     * @return the same [JsonObject] object
     */
    private fun JsonObject.redactSensitive(): JsonObject {
        // Only non-blank string values of listed keys become "***"; numbers, booleans, nulls and
        // blank strings stay. Example: {"password":"abc","user":{"email":"a@b"}} gives "***" for
        // both strings.
        for ((key, value) in entrySet()) {
            if (sensitiveKeys.contains(key) &&
                value.isJsonPrimitive && value.asJsonPrimitive.isString && !value.asString.isNullOrBlank()
            ) {
                addProperty(key, "***")
            }

            if (value.isJsonObject) {
                value.asJsonObject.redactSensitive()
            }
            if (value.isJsonArray) {
                // Only objects inside arrays are searched; strings or nested arrays inside an
                // array are left untouched.
                for (element in value.asJsonArray) {
                    if (element.isJsonObject) {
                        element.asJsonObject.redactSensitive()
                    }
                }
            }
        }
        return this
    }

    /**
     * Sets the Authorization header of the hash map of headers to ***.
     */
    private fun HashMap<String, String>.maskAuthorization() {
        // The key is matched case-sensitively and is set even when the request had no such header.
        this["Authorization"] = "***"
    }

    /**
     * Converts headers into Java hash map.
     * @return a [HashMap] object
     */
    private fun Headers.toHashMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Headers are copied as name/value pairs, so a repeated header name keeps only its last
        // value.
        map.putAll(this)

        return map
    }

    /**
     * Logs the url, body and status of a request.
     * @param chain the interceptor chain of the request
     * @return a [Response] object
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Matches a whole path segment, e.g. /v1/analytics/events logs at DEBUG.
        val level = if (request.url.encodedPathSegments.contains("analytics")) LogLevel.DEBUG else LogLevel.INFO

        // Only bodies whose subtype is "json" are parsed; an empty body parses as "{}" and a parse
        // failure yields null.
        val body: JsonObject? = request.body?.contentType()?.subtype.let { type ->
            if (type == "json") {
                Buffer().apply {
                    request.body?.writeTo(this)
                }.run {
                    runCatching { GsonProvider.get().fromJson(if (size > 0) clone().readString(charset = Charsets.UTF_8) else "{}", JsonObject::class.java) }.getOrNull()
                }
            } else null
        }

        /*
             Request to String
         */
        scope.launch {
            // A non-JSON or unparsable body is recorded as the text "Upload data".
            val requestEntry = RequestEntry(
                request.method,
                request.url.toString(),
                request.headers.toHashMap(),
                body ?: "Upload data"
            )
            val entry = ObjectLog.entry(
                level,
                "Api",
                requestEntry
            )

            // Masking and redaction run before the two log calls below.
            requestEntry.dHeaders.maskAuthorization()
            body?.redactSensitive()

            ZLog.log(entry.aInfo.category, entry.data.toString(), null, level)

            JLog.log(entry.aInfo.category, GsonProvider.get().toJson(entry), null, level)
        }

        // The duration covers only chain.proceed, not the body parsing.
        val startNs = System.nanoTime()

        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged at ERROR and rethrown, so callers still receive it.
            CLog.e("Api", e)
            throw e
        }

        val durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val body2: JsonObject? = response.body?.contentType()?.subtype.let { type ->
            if (type == "json") {
                val source = response.body!!.source()
                // Buffers the whole response body; reading from a clone leaves those bytes for the
                // caller.
                source.request(Long.MAX_VALUE)
                source.buffer.run {
                    runCatching { GsonProvider.get().fromJson(if (size > 0) clone().readString(charset = Charsets.UTF_8) else "{}", JsonObject::class.java) }.getOrNull()
                }
            } else null
        }

        /*
             Response to String
         */
        scope.launch {
            // Success is true only for a primitive "status" that reads as true, e.g.
            // {"status":true}; a missing status gives false.
            val entry = ObjectLog.entry(
                level,
                "Api",
                ResponseEntry(
                    request.method,
                    request.url.toString(),
                    body2?.has("status") == true && body2.get("status").let { it.isJsonPrimitive && it.asBoolean },
                    body2 ?: "Response body",
                    durationMs
                )
            )

            body2?.redactSensitive()

            ZLog.log(entry.aInfo.category, entry.data.toString(), null, level)

            JLog.log(entry.aInfo.category, GsonProvider.get().toJson(entry), null, level)
        }

        // The response is returned unchanged while logging continues in the background.
        return response
    }
}
