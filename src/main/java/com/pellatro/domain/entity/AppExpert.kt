/*
 * Holds an expert identified only by a Long id, compared by that id.
 */
package com.pellatro.domain.entity

data class AppExpert(
    val id: Long
)
