/*
 * Captures a Throwable as a message plus its printed stack trace. The throwable is kept but marked
 * transient, so JVM serializers such as Gson skip it and only msg and stack are written.
 */
package com.pellatro.logging.entries

import com.google.gson.annotations.SerializedName
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.jvm.Transient

data class StackTraceMessage(
    @SerializedName("msg") val message: String,
    @SerializedName("stack") val stackTrace: String,
    @Transient val th: Throwable
) {

  companion object {

    @JvmStatic
    fun of(th: Throwable, message: String? = null): StackTraceMessage {
      return StringWriter()
          .let { writer ->
            th.printStackTrace(PrintWriter(writer))

            // A non-empty explicit message wins; otherwise the throwable's own message is used, or
            // "No message" when that is null.
            val msg = if (message.isNullOrEmpty()) {
              th.message ?: "No message"
            } else {
              message
            }

            StackTraceMessage(
                message = msg,
                stackTrace = writer.toString().replace("\n", "\t"),
                th = th
            )
          }
    }
  }
}
