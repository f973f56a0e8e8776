/*
 * Holds one payment action object whose six nullable string fields map to the same JSON keys under
 * both Jackson and Gson, so either library can read or write it.
 */
package com.pellatro.model.adyen_payment.payments

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class Action(
    @JsonProperty("paymentData")@SerializedName("paymentData") val paymentData: String?,
    @JsonProperty("paymentMethodType")@SerializedName("paymentMethodType") val paymentMethodType: String?,
    @JsonProperty("token")@SerializedName("token") val token: String?,
    @JsonProperty("url")@SerializedName("url") val url: String?,
    @JsonProperty("method")@SerializedName("method") val method: String?,
    @JsonProperty("type")@SerializedName("type") val type: String?
)
