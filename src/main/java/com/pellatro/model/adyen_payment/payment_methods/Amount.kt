package com.pellatro.model.adyen_payment.payment_methods

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * An amount in minor units (cents) with its currency code.
 */
data class Amount(
    @JsonProperty("amount") @SerializedName("amount") val amount: Float,
    @JsonProperty("currency") @SerializedName("currency") val currency: String?
) {
    constructor(amount: Int, currency: String?) : this(amount.toFloat(), currency)
}
