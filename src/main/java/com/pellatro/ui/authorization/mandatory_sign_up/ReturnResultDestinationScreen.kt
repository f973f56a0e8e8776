package com.pellatro.ui.authorization.mandatory_sign_up

/**
 * The screen the user returns to after the mandatory sign-up.
 */
enum class ReturnResultDestinationScreen {
    CHAT_HISTORY,
}
