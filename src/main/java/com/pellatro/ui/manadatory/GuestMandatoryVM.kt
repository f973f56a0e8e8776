/*
 * Contract for a view model that routes clicks either to the caller's action or to mandatory
 * sign-up results published on a shared flow.
 */
package com.pellatro.ui.manadatory

import com.pellatro.model.auth.MandatorySignUpErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface GuestMandatoryVM {

    val onShowMandatory: SharedFlow<MandatorySignUpErrorResponse>

    fun onAnonymousActionClicked(scope: CoroutineScope, action: () -> Unit)

    fun onMandatoryActionClicked(scope: CoroutineScope, action: () -> Unit)
}
