package com.pellatro.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * A group of filter languages under one title.
 */
data class LanguageFilter(
    @JsonProperty("alias") @SerializedName("alias") val alias: String?,
    @JsonProperty("name") @SerializedName("name") val name: String?,
    @JsonProperty("languages") @SerializedName("languages") val languages: ArrayList<Language>?
)
