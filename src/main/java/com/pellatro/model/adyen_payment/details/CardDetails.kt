/*
 * Holds a stored card's number, id and type label, mapped from snake_case JSON keys for both Gson
 * and Jackson.
 */
package com.pellatro.model.adyen_payment.details

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class CardDetails (
    @SerializedName("card_number") @JsonProperty("card_number") val cardNumber: String?,
    @SerializedName("id") @JsonProperty("id") val id: String?,
    @SerializedName("type_string") @JsonProperty("type_string") val typeString: String?
)
