/*
 * Carries card details read from JSON through Jackson or Gson; the annotations map snake_case keys
 * such as card_number onto camelCase properties, and every field may be null.
 */
package com.pellatro.model.adyen_payment.payments

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class CardDetails(
    @JsonProperty("card_number")@SerializedName("card_number") val cardNumber: Int?,
    @JsonProperty("id")@SerializedName("id") val id: Int?,
    @JsonProperty("pattern")@SerializedName("pattern") val pattern: String?,
    @JsonProperty("type")@SerializedName("type") val type: Int?,
    @JsonProperty("type_string")@SerializedName("type_string") val typeString: String?
)
