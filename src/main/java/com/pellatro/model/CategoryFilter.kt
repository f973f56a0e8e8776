package com.pellatro.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * A group of filter categories under one title; isExpanded is set by the list.
 */
data class CategoryFilter(
    @JsonProperty("group_name") @SerializedName("group_name") val groupName: String?,
    @JsonProperty("categories") @SerializedName("categories") val categories: ArrayList<FilterCategory>?,
    var isExpanded: Boolean = false
)
