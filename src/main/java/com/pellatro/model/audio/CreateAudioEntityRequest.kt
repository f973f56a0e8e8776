/*
 * Describes an audio message to create in a room, giving its recorded length and, when it answers
 * a message, that message's id. A null repliedMessageId means no reply.
 */
package com.pellatro.model.audio

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.pellatro.model.Secret

data class CreateAudioEntityRequest(
    @JsonProperty("room_id") @SerializedName("room_id") val roomId: Int,
    @JsonProperty("recorded_file_length") @SerializedName("recorded_file_length") val recordedFileLength: Int,
    @JsonProperty("replied_message_id") @SerializedName("replied_message_id") val repliedMessageId: Int?
) : Secret()
