package com.pellatro.model.random_advisor

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Whether to show the random-call banner, and the price it quotes.
 */
data class RandomAdvisorBannerResponse(
    @JsonProperty("show") @SerializedName("show") val show: Boolean,
    @JsonProperty("price") @SerializedName("price") val price: Float
)
