package com.pellatro.model.audio

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.pellatro.model.Secret

/**
 * The text parts of an audio upload: the audio message's entity and the session's auth and secret.
 */
data class AudioRequest(
    @JsonProperty("entity_id") @SerializedName("entity_id") val entity_id: Int
) : Secret()
