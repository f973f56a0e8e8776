package com.pellatro.ui.authorization.mandatory_sign_up

/**
 * The guarded action that waits for the mandatory sign-up.
 */
enum class MandatorySignUpAction {
    CHAT_SET_NOTIFICATION,
}
