/*
 * Sends a price to be checked, optionally tied to one advisor and a type string, plus the
 * inherited auth and secret.
 */
package com.pellatro.model.balance

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.pellatro.model.Secret

data class CheckOfferRequest(
    @JsonProperty("price") @SerializedName("price") val price: Float,
    @JsonProperty("advisor_id") @SerializedName("advisor_id") val advisorId: Long?,
    @JsonProperty("type") @SerializedName("type") val type: String?
) : Secret()
