/*
 * A request body that names a user by id. The id is nullable, so the body can be sent without it.
 * Auth and secret are inherited.
 */
package com.pellatro.model.dev

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.pellatro.model.Secret

data class ClearMobileRequest(
    @JsonProperty("user_id") @SerializedName("user_id") val userId: Long?
) : Secret()
