package com.pellatro.util.analytics.common

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * One analytics super property of the user as the server sends it: a name and its value.
 */
data class EventProperty(
    @JsonProperty("name") @SerializedName("name") val name: String?,
    @JsonProperty("value") @SerializedName("value") val value: String?
)
