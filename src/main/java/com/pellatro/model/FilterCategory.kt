package com.pellatro.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * A category in the advisors filter; isSelected is set by the list, not by the server.
 */
data class FilterCategory(
    @JsonProperty("id") @SerializedName("id") val id: String?,
    @JsonProperty("name") @SerializedName("name") val name: String?,
    @JsonProperty("icon") @SerializedName("icon") val icon: String?,
    var isSelected: Boolean = false
)
