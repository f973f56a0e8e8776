/*
 * Error payload where only errorCode and errorMessage carry Gson names; errorField and message
 * default to null.
 */
package com.pellatro.data.network.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("error_code")
    @Expose
    val errorCode: Int,
    @SerializedName("error_msg")
    @Expose
    val errorMessage: String,
    val errorField: String? = null,
    val message: String? = null
)
