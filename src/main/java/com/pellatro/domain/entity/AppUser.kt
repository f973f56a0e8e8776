/*
 * Describes a user for Gson, where each field reads either its full JSON key or a one-letter
 * alternate key.
 */
package com.pellatro.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppUser(
    @SerializedName(value = "id", alternate = ["a"])
    val id: Long,
    @SerializedName(value = "name", alternate = ["b"])
    val name: String,
    @SerializedName(value = "email", alternate = ["c"])
    val email: String?,
    @SerializedName(value = "avatar", alternate = ["d"])
    val avatar: String,
    @SerializedName(value = "zodiac", alternate = ["e"])
    val zodiac: Int?,
    @SerializedName(value = "balance", alternate = ["f"])
    val balance: Float? = null,
    @SerializedName(value = "payer_type", alternate = ["g"])
    val payerType: Int? = null
)
