/*
 * Request body with one flag, which Gson serializes under the key random_call_enabled.
 */
package com.pellatro.domain.legacy

import com.google.gson.annotations.SerializedName
import com.pellatro.model.Secret
import java.io.Serializable

data class RandomCallEnableRequest(
    @SerializedName("random_call_enabled") val randomCallEnabled: Boolean
) :
    Secret(), Serializable
