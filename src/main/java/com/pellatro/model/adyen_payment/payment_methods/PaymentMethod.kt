package com.pellatro.model.adyen_payment.payment_methods

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * One entry of the provider's payment-methods list; the keys are the provider's.
 */
data class PaymentMethod(
    @JsonProperty("brands") @SerializedName("brands") val brands: List<String>?,
    @JsonProperty("details") @SerializedName("details") val details: List<Any>?,
    @JsonProperty("name") @SerializedName("name") val name: String?,
    @JsonProperty("configuration") @SerializedName("configuration") val configuration: Any?,
    @JsonProperty("type") @SerializedName("type") val type: String?
)
