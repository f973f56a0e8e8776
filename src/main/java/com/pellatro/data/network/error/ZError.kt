/*
 * Holds the error fields copied from a failed response; every field may be null.
 */
package com.pellatro.data.network.error

import com.pellatro.model.auth.MandatorySignUpErrorResponse

data class ZError(
    val code: Int?,
    val error: String?,
    val message: String?,
    val title: String?,
    val field: String?,
    val popup: MandatorySignUpErrorResponse?,
)
