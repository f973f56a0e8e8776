/*
 * Immutable holder of advisor photo, name and error type, each defaulting to null.
 */
package com.pellatro.domain.legacy

data class CallRandomAdvisorState(
    val advisorPhoto: String? = null,
    val name: String? = null,
    val errorType: ErrorType? = null
)
