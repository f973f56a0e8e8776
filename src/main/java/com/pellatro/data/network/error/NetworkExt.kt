/*
 * Turns a response whose status is false into a thrown RequestException carrying its error fields;
 * successful responses return silently.
 */
package com.pellatro.data.network.error

import com.pellatro.model.BaseResponse

fun <T> BaseResponse<T>.throwError() {
    if (!status) {
        throw RequestException(
            ZError(
                errorCode,
                errorMsg,
                message,
                title,
                errorField,
                popup,
            )
        )
    }
}
