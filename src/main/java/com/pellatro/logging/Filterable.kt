package com.pellatro.logging

/**
 *  Interface to extend a [ObjectEntry] object.
 */
interface Filterable {
    /**
     * Filters the type contains the certain type of information.
     * @return an object of [Any]
     */
    fun filter(): Any
}
