package com.pellatro.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload sits under "result", and it is annotated for both Jackson and Gson so either parser
 * can map it.
 */
data class PriceFilterResponse(

    @JsonProperty("result")
    @SerializedName("result")
    @Expose
    val result: PriceFilter

) : Serializable
