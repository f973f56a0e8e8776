package com.pellatro.model.payments

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.pellatro.model.auth.Themes
import kotlinx.parcelize.Parcelize

/**
 * The state of a payment: status is true once it is complete, with the new balance and the
 * texts of the success screen.
 */
@Parcelize
data class PaymentStatusResponse(
    @JsonProperty("status") @SerializedName("status") val status: Boolean,
    @JsonProperty("balance") @SerializedName("balance") val balance: Float?,
    @JsonProperty("overall_amount") @SerializedName("overall_amount") val overallAmount: PaymentAmount,
    @JsonProperty("bonus") @SerializedName("bonus") val bonus: PaymentAmount,
    @JsonProperty("summary") @SerializedName("summary") val summary: String?,
    @JsonProperty("info") @SerializedName("info") val info: String?,
    @JsonProperty("charge_notice") @SerializedName("charge_notice") val chargeNotice: String,
    @JsonProperty("theme") @SerializedName("theme") val theme: Themes
) : Parcelable {

    @Parcelize
    data class PaymentAmount(
        @JsonProperty("amount") @SerializedName("amount") val amount: Float
    ) : Parcelable
}
