/*
 * Holds the payment-methods payload: amount, locale, methods and config, each nullable and mapped
 * to the same JSON key for Gson and Jackson.
 */
package com.pellatro.model.adyen_payment.payment_methods

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class PaymentMethodsResult (
    @SerializedName("amount") @JsonProperty("amount") val amount: Amount?,
    @SerializedName("locale") @JsonProperty("locale") val locale: String?,
    @SerializedName("methods") @JsonProperty("methods") val methods: Methods?,
    @SerializedName("config") @JsonProperty("config") val config: Config?
)
