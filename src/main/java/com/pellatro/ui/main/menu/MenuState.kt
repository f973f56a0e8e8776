/*
 * Holds the main menu's state and, through Filterable, supplies a masked copy for logging.
 */
package com.pellatro.ui.main.menu

import com.pellatro.logging.Filterable

data class MenuState(
    val type: MenuType,
    val selected: Int? = null,
    val showBalance: Boolean = false,
    val balance: Float? = null,
    val user: User? = null,
) : Filterable {

    /**
     * Replaces the name and any non-null email with "***". A null email stays null, and the avatar
     * is kept.
     */
    override fun filter(): Any =
        copy(user = user?.copy(name = "***", email = if (user.email != null) "***" else null))

    data class User(
        val name: String,
        val email: String?,
        val avatar: String?,
    )
}
