package com.pellatro.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * The reply to a call request: either the advisor being called or a popup that names what the
 * user must do first (for example "enter_phone_number" or "add_new_card").
 */
data class CallExpertResponse(
    @JsonProperty("popup") @SerializedName("popup") val popup: Popup?,
    @JsonProperty("data") @SerializedName("data") val data: Data?
) {
    data class Popup(
        @JsonProperty("name") @SerializedName("name") val name: String?
    )

    data class Data(
        @JsonProperty("expert_data") @SerializedName("expert_data") val expertData: ExpertData?
    )

    data class ExpertData(
        @JsonProperty("name") @SerializedName("name") val name: String?,
        @JsonProperty("avatar") @SerializedName("avatar") val avatar: String?
    )
}
