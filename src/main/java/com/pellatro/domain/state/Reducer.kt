/*
 * Functional interface mapping a state to its next state, written as a lambda.
 */
package com.pellatro.domain.state

fun interface Reducer<T> {

    /**
     * Returning an equal state skips the app save or banner emit.
     */
    fun reduce(state: T): T
}
