package com.pellatro.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * A sort option of the advisors filter; code also names its display string.
 */
data class FilterSortby(
    @JsonProperty("code") @SerializedName("code") val code: String,
    var isSelected: Boolean = false
)
