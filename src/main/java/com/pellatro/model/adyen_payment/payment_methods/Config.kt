package com.pellatro.model.adyen_payment.payment_methods

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * The payment provider's client key and environment ("test" or live).
 */
data class Config(
    @JsonProperty("client_key") @SerializedName("client_key") val clientKey: String?,
    @JsonProperty("environment") @SerializedName("environment") val environment: String?
)
