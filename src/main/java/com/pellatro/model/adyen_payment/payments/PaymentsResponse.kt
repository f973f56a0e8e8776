package com.pellatro.model.adyen_payment.payments

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * A started payment: the reference its status is polled by, or a message when it failed.
 */
data class PaymentsResponse(
    @JsonProperty("reference") @SerializedName("reference") val reference: String?,
    @JsonProperty("message") @SerializedName("message") val message: String?,
    @JsonProperty("resultCode") @SerializedName("resultCode") val resultCode: String? = null,
    @JsonProperty("action") @SerializedName("action") val action: Action? = null
)
