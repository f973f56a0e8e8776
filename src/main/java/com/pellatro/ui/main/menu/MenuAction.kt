/*
 * String keys for the action events that MainMenuVM emits on its action flow.
 */
package com.pellatro.ui.main.menu

object MenuAction {
    const val LOGOUT = "action_logout"
    const val OPEN_LINK = "action_open_link"
    const val START_ACTIVITY = "action_start_activity"
    const val OPEN_SUPPORT = "action_open_support"
}
