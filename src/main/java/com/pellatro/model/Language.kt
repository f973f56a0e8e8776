package com.pellatro.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * A language in the advisors filter; isSelected is set by the list, not by the server.
 */
data class Language(
    @JsonProperty("code") @SerializedName("code") val code: String?,
    @JsonProperty("name") @SerializedName("name") val name: String?,
    @JsonProperty("flag_icon") @SerializedName("flag_icon") val flagIcon: String?,
    var isSelected: Boolean = false
)
