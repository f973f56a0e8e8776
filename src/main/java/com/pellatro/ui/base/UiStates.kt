/*
 * Represents a screen's result as loaded data, loading, or a failure with an optional payload.
 */
package com.pellatro.ui.base

sealed class UiStates<out T>{
    data class Success<T>(val data: T): UiStates<T>()
    object Loading: UiStates<Nothing>()
    data class Error<T>(val t: Throwable, val error: T? = null, val errorCode: Int = 0): UiStates<T>()
}
