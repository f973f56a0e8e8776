/*
 * Requests payment options, where the chat id, type and advisor id are each optional and nullable,
 * plus auth and secret.
 */
package com.pellatro.model.balance

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.pellatro.model.Secret

data class PaymentOptionsRequest(
    @JsonProperty("chat_id") @SerializedName("chat_id") val chatId: Long?,
    @JsonProperty("type") @SerializedName("type") val type: String?,
    @JsonProperty("advisor_id") @SerializedName("advisor_id") val advisorId: Long?
) : Secret()
