/*
 * Parcelable Gson model of a quoted message, with a required type code plus optional text, a
 * nested MessageContext and the replied user's name.
 */
package com.pellatro.socket.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class RepliedMessage(
    @SerializedName("type") val type: Int,
    @SerializedName("text") val text: String? = null,
    @SerializedName("context") val context: MessageContext? = null,
    @SerializedName("replied_user_name") val repliedUserName: String? = null,
) : Parcelable
