/*
 * Marks one expert as a favourite; the body is expert_id plus the Secret fields.
 */
package com.pellatro.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class AddToFavouritesRequest(
    @JsonProperty("expert_id") @SerializedName("expert_id") val expertId: Long
) : Secret()
