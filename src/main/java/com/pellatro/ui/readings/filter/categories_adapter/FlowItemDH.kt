package com.pellatro.ui.readings.filter.categories_adapter

/**
 * One chip of [com.pellatro.ui.views.FlowView]: a category or reading method with its title,
 * icon url (empty for none) and whether it is selected.
 */
data class FlowItemDH(
    val id: Int,
    val title: String,
    val isSelected: Boolean,
    val icon: String
)
