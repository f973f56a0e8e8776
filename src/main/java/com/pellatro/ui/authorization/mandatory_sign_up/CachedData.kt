package com.pellatro.ui.authorization.mandatory_sign_up

import com.pellatro.model.offline.ExpertSetNotificationRequest

/**
 * The request of the guarded action, sent again once the user has signed up.
 */
data class CachedData(
    val expertSetNotificationRequest: ExpertSetNotificationRequest? = null
)
