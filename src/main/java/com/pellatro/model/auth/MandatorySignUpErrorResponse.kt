package com.pellatro.model.auth

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The sign-up screen a guest is shown before an action that needs an account: a header, the
 * features an account brings and whether the user already has one.
 */
@Parcelize
data class MandatorySignUpErrorResponse(
    @JsonProperty("header") @SerializedName("header") val header: Header,
    @JsonProperty("already_has_account") @SerializedName("already_has_account") val alreadyHasAccount: Boolean,
    @JsonProperty("features") @SerializedName("features") val features: List<Feature>
) : Parcelable {

    @Parcelize
    data class Header(
        @JsonProperty("title") @SerializedName("title") val title: String,
        @JsonProperty("theme") @SerializedName("theme") val theme: Themes
    ) : Parcelable

    @Parcelize
    data class Feature(
        @JsonProperty("title") @SerializedName("title") val title: String,
        @JsonProperty("theme") @SerializedName("theme") val theme: FeatureTheme
    ) : Parcelable

    @Parcelize
    data class FeatureTheme(
        @JsonProperty("dark") @SerializedName("dark") val dark: FeatureIcon,
        @JsonProperty("light") @SerializedName("light") val light: FeatureIcon
    ) : Parcelable

    @Parcelize
    data class FeatureIcon(
        @JsonProperty("icon_url") @SerializedName("icon_url") val iconUrl: String?
    ) : Parcelable
}
