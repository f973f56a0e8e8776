/*
 * Parcelable request that tells the auth screen how to open: as a plain for-result flow, or as
 * mandatory sign-up with the server's error payload, plus an optional bundle to return.
 */
package com.pellatro.ui.auth.activity

import android.os.Bundle
import android.os.Parcelable
import com.pellatro.model.auth.MandatorySignUpErrorResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthRequestData(
    val isForResult: Boolean = true,
    val isMandatory: Boolean = false,
    val mandatoryData: MandatorySignUpErrorResponse? = null,
    val returnData: Bundle? = null
) : Parcelable {

    companion object {
        fun forResult(returnData: Bundle? = null) = AuthRequestData(
            returnData = returnData
        )

        /**
         * Sets isMandatory together with a non-null mandatoryData, while forResult leaves both at
         * their defaults.
         */
        fun mandatory(
            data: MandatorySignUpErrorResponse,
            returnData: Bundle? = null
        ) = AuthRequestData(
            isMandatory = true,
            mandatoryData = data,
            returnData = returnData
        )
    }
}
