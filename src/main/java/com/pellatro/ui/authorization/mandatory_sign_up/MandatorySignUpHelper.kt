package com.pellatro.ui.authorization.mandatory_sign_up

import android.app.Activity
import android.app.Application
import com.pellatro.model.auth.MandatorySignUpErrorResponse
import com.pellatro.ui.auth.activity.AuthActivity
import com.pellatro.ui.auth.activity.AuthRequestData
import com.pellatro.util.pref.SharedPrefManager

/**
 * Opens the sign-up a guest must pass before an action that needs an account, and keeps what that
 * action needs to go on afterwards (the action, its request, the screen to return to).
 */
class MandatorySignUpHelper(
    private val application: Application,
    private val sharedPrefManager: SharedPrefManager
) {

    private var mandatorySignUpAction: MandatorySignUpAction? = null
    private var returnResultDestinationScreen: ReturnResultDestinationScreen? = null
    private var cachedData = CachedData()

    fun startMandatoryScreen(activity: Activity, response: MandatorySignUpErrorResponse) {
        activity.startActivity(AuthActivity.intent(activity, AuthRequestData.mandatory(response)))
    }

    fun getMandatorySignUpAction(): MandatorySignUpAction? = mandatorySignUpAction

    fun setMandatorySignUpAction(action: MandatorySignUpAction?) {
        mandatorySignUpAction = action
    }

    fun setReturnResultDestinationScreen(screen: ReturnResultDestinationScreen?) {
        returnResultDestinationScreen = screen
    }

    fun getCachedData(): CachedData = cachedData

    fun setCachedData(data: CachedData) {
        cachedData = data
    }

    fun clearState() {
        mandatorySignUpAction = null
        returnResultDestinationScreen = null
        cachedData = CachedData()
    }
}
