package com.pellatro.model.offline

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.pellatro.model.Secret
import java.io.Serializable

/**
 * type is a SetNotificationType value.
 */
data class ExpertSetNotificationRequest(
    @JsonProperty("expert_id") @SerializedName("expert_id") val expertId: Long,
    @JsonProperty("type") @SerializedName("type") val type: Int
) : Secret(), Serializable
