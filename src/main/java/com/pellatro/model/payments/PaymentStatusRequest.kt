/*
 * Request body carrying one reference string. As a data class, its equals and toString cover only
 * reference, not the members inherited from Secret.
 */
package com.pellatro.model.payments

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.pellatro.model.Secret

data class PaymentStatusRequest(
    @JsonProperty("reference") @SerializedName("reference") val reference: String
) : Secret()
