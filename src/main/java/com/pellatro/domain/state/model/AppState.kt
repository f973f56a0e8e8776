/*
 * Holds the session's role, auth token, locale and user, which Gson reads from the user_type or
 * userType key. The defaults give an anonymous state with the en locale.
 */
package com.pellatro.domain.state.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pellatro.domain.entity.AppUser
import com.pellatro.domain.state.values.UserRole
import com.pellatro.logging.Filterable

@Keep
data class AppState(

    @SerializedName(alternate = ["userType"], value = "user_type")
    val userType: Int = UserRole.ANONYMOUS.value(),

    @SerializedName("auth_token")
    val authToken: String? = null,

    @SerializedName("locale")
    val locale: String = "en",

    @SerializedName("user")
    val user: AppUser? = null

) : Filterable {

    /**
     * Returns a copy for logging with the token, name and email masked. A null token or email
     * stays null, so the log still shows which values are absent.
     */
    override fun filter(): Any = copy(
        authToken = if (authToken != null) "***" else null,
        user = user?.copy(
            name = "***",
            email = if (user.email != null) "***" else null
        )
    )

    companion object {

        @JvmStatic
        fun guest() = AppState(userType = UserRole.GUEST.value())

    }

}
