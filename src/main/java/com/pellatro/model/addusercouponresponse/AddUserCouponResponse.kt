package com.pellatro.model.addusercouponresponse

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * The reply to applying a coupon; popup is set when the server has something to show instead.
 */
data class AddUserCouponResponse(
    @JsonProperty("popup") @SerializedName("popup") val popup: AddUserCouponResponsePopup? = null
)
