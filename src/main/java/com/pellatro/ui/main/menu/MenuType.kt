/*
 * Maps each menu type to its drawer menu, bottom navigation menu, start destination and
 * authorization flag. Each getter is an exhaustive when, so any new constant must be handled
 * everywhere.
 */
package com.pellatro.ui.main.menu

import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import com.pellatro.R

enum class MenuType {
    GUEST, CLIENT, EXPERT, ANONYMOUS
}

@get:MenuRes
val MenuType.drawerMenuRes: Int
    get() = when (this) {
        MenuType.GUEST -> R.menu.menu_main_guest
        // ANONYMOUS shares the client drawer, while GUEST gets its own.
        MenuType.CLIENT,
        MenuType.ANONYMOUS,
        -> R.menu.menu_main_client
        MenuType.EXPERT -> R.menu.menu_main_expert
    }

@get:MenuRes
val MenuType.bottomMenuRes: Int
    get() = when (this) {
        MenuType.GUEST,
        MenuType.ANONYMOUS,
        MenuType.CLIENT,
        -> R.menu.bottom_navigation_main_user
        MenuType.EXPERT -> R.menu.bottom_navigation_main_expert
    }

@get:IdRes
val MenuType.defaultNavId: Int
    get() = when (this) {
        MenuType.GUEST,
        MenuType.ANONYMOUS,
        MenuType.CLIENT,
        -> R.id.nav_home
        MenuType.EXPERT -> R.id.nav_dashboard
    }

/**
 * ANONYMOUS counts as unauthorized even though its drawer matches CLIENT.
 */
val MenuType.isAuthorized: Boolean
    get() = when (this) {
        MenuType.GUEST,
        MenuType.ANONYMOUS,
        -> false
        MenuType.EXPERT,
        MenuType.CLIENT,
        -> true
    }
