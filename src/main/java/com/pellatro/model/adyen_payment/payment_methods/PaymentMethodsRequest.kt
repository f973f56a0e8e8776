/*
 * Requests payment methods for an amount in a currency; the inherited auth and secret go in the
 * same body.
 */
package com.pellatro.model.adyen_payment.payment_methods

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.pellatro.model.Secret

data class PaymentMethodsRequest(
    @JsonProperty("amount") @SerializedName("amount") val amount: Float,
    @JsonProperty("currency") @SerializedName("currency") val currency: String?
) : Secret()
