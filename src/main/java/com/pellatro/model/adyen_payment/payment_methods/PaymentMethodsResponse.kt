package com.pellatro.model.adyen_payment.payment_methods

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * The amount to pay, the provider configuration and the methods to offer.
 */
data class PaymentMethodsResponse(
    @JsonProperty("amount") @SerializedName("amount") val amount: Amount,
    @JsonProperty("config") @SerializedName("config") val config: Config?,
    @JsonProperty("methods") @SerializedName("methods") val methods: Methods?
)
