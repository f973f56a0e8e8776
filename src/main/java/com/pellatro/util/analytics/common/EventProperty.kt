package com.pellatro.util.analytics.common

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * One analytics super property as the backend sends it (user/details/analytics).
 */
data class EventProperty(
    @SerializedName("name") @JsonProperty("name") val name: String? = null,
    @SerializedName("value") @JsonProperty("value") val value: Any? = null
)
