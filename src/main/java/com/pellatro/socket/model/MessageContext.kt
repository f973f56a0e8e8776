/*
 * Parcelable model of a message's context (path, length, room id), mapped from JSON keys through
 * Gson annotations.
 */
package com.pellatro.socket.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MessageContext(
    @SerializedName("path") val path: String? = null,
    @SerializedName("length") val length: Int = 0,
    @SerializedName("room_id") val roomId: Int = 0,
) : Parcelable
