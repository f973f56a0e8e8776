package com.pellatro.model

/**
 * One chip of the advisors filter bar, with its selection state.
 */
data class Categories(
    var name: String,
    var isSelescted: Boolean,
    var isDropdown: Boolean,
    var isValuesSet: Boolean
)
