package com.pellatro.model.auth

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An image in a dark and a light variant; the screen picks one by its night mode.
 */
@Parcelize
data class Themes(
    @JsonProperty("dark") @SerializedName("dark") val dark: ThemedImage,
    @JsonProperty("light") @SerializedName("light") val light: ThemedImage
) : Parcelable

@Parcelize
data class ThemedImage(
    @JsonProperty("image_url") @SerializedName("image_url") val imageUrl: String?
) : Parcelable
