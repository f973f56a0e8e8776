/*
 * Converts a failed response into an HttpException, first passing the response to the
 * application's onError.
 */
package com.pellatro.data.network.retrofit

import android.text.TextUtils
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.model.BaseResponse

object ErrorParser {

    fun parse(response: BaseResponse<*>): HttpException {
        var errorMsg = response.errorMsg

        ZodiacApplication.get().onError(response)

        // Null or empty error text falls back to the localized unknown-error string, so errorMsg
        // is non-null at the assertion below.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = ZodiacApplication
                .get()
                .getString(R.string.error_unknown)
        }

        // A server-provided message marks the error as already shown to the user
        if (!TextUtils.isEmpty(response.message)) {
            // This marker replaces both the server text and the fallback.
            errorMsg = "ERROR_MESSAGE_SHOWN"
        }

        return HttpException(
            ErrorResponse(
                response.errorCode,
                errorMsg!!,
                response.errorField,
                response.message
            )
        )
    }
}
