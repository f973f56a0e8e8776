/*
 * The created audio entity's id. It is nullable, so a missing key is not read as a valid id.
 */
package com.pellatro.model.audio

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class CreateAudioEntityResponse(
    @JsonProperty("entity_id") @SerializedName("entity_id") val entityId: Int?
)
