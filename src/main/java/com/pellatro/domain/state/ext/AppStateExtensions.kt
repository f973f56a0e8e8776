/*
 * Derives role checks, balance visibility and the menu's user entry from an AppState. Each
 * StateHolder variant reads the holder's current app value and delegates to the AppState version,
 * so both give the same answer.
 */
package com.pellatro.domain.state.ext

import com.pellatro.domain.state.StateHolder
import com.pellatro.domain.state.model.AppState
import com.pellatro.domain.state.values.UserRole
import com.pellatro.ui.main.menu.MenuState

fun StateHolder.isAnonymous() = app.value.isAnonymous()

fun StateHolder.isAuthorized() = app.value.isAuthorized()

fun StateHolder.isExpert() = app.value.isExpert()

fun StateHolder.isGuest() = app.value.isGuest()

val StateHolder.showBalance: Boolean
    get() = app.value.showBalance

fun AppState.isAnonymous() = userType == UserRole.ANONYMOUS.value()

/**
 * Only the client and expert role values count as authorized.
 */
fun AppState.isAuthorized() = userType == UserRole.CLIENT.value() || userType == UserRole.EXPERT.value()

fun AppState.isExpert() = userType == UserRole.EXPERT.value()

fun AppState.isGuest() = userType == UserRole.GUEST.value()

// Balance is shown for non-guests whose payer type is known and not 1
val AppState.showBalance: Boolean
    get() = !isGuest() && user?.payerType != null && user.payerType != 1

fun AppState.toMenuUser(): MenuState.User? =
    when {
        !isAuthorized() -> null
        // An authorized state without user data breaks an invariant, so this throws
        // IllegalStateException instead of returning null.
        user == null -> error("Authorized user data was not properly set")
        else -> MenuState.User(
            avatar = user.avatar,
            name = user.name,
            email = user.email
        )
    }
