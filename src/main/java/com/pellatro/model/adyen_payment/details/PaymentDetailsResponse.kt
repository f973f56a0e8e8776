package com.pellatro.model.adyen_payment.details

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * The payment-details reply; errorCode 0 means no error.
 */
data class PaymentDetailsResponse(
    @JsonProperty("error_code") @SerializedName("error_code") val errorCode: Int
)
