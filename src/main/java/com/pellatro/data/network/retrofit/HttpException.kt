/*
 * IOException using the error text as message; toString appends the whole ErrorResponse.
 */
package com.pellatro.data.network.retrofit

import java.io.IOException

class HttpException(val errorResponse: ErrorResponse) : IOException(errorResponse.errorMessage) {
    override fun toString(): String {
        return super.toString() + " " + errorResponse
    }
}
