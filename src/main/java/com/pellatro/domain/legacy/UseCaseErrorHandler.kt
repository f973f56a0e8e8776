/*
 * Maps the errorCode of a failed BaseResponse to a session action or a screen, then shows any
 * server message. The use cases here call it only when a response's status is false. Every screen
 * is started from the application context, so each intent needs FLAG_ACTIVITY_NEW_TASK.
 */
package com.pellatro.domain.legacy

import android.app.Application
import android.content.Intent
import com.pellatro.AutoLoginHelper
import com.pellatro.ZodiacApplication
import com.pellatro.activity.ResponseMessageActivity
import com.pellatro.model.BaseResponse
import com.pellatro.socket.SocketService
import com.pellatro.ui.authorization.login.SignInActivity
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity
import com.pellatro.ui.phone.PhoneActivity
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.analytics.common.EventsV2
import com.pellatro.util.pref.SharedPrefManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UseCaseErrorHandler @Inject constructor(
    private val application: Application,
    private val analyticsV2: AnalyticsV2,
    private val prefManager: SharedPrefManager,
    private val autoLoginHelper: AutoLoginHelper,
    private val mandatorySignUpHelper: MandatorySignUpHelper
) {

    /**
     * These codes form one else-if chain, so at most one action runs per response; other codes
     * skip straight to the message step.
     */
    private val logoutErrorCode = 5
    private val signInErrorCode = 15
    private val phoneErrorCode = 18
    val ACCOUNT_REQUIRED = 24

    fun <T> handleError(response: BaseResponse<T>) {

        // The socket is stopped and the token set to null before autoLogin, so the new login does
        // not run on the old session.
        if (response.errorCode == logoutErrorCode) {
            SocketService.getInstance()
                .stop()
            prefManager.logout()
            analyticsV2.trackEvent(EventsV2.trackSignOut())
            prefManager.setAuthToken(null)
            autoLoginHelper.autoLogin()

        } else if (response.errorCode == signInErrorCode) {
            val intent = Intent(ZodiacApplication.get(), SignInActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the existing task, so Back cannot return to the
            // screen that made the request.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
            application.startActivity(intent)
        } else if (response.errorCode == phoneErrorCode) {
            application.startActivity(
                PhoneActivity.getStartIntent(
                    application,
                    "",
                    ""
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else if (response.errorCode == ACCOUNT_REQUIRED) {
            // The response's popup is passed under the key data to the mandatory sign-up screen.
            val popup = response.popup
            val intent = Intent(application, FullScreenActivity::class.java)
            intent.putExtra(
                "KEY_SCREEN_TYPE",
                FullScreenActivity.ScreenType.MandatorySignUp
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("data", popup)
            application.startActivity(intent)
        }

        // This step runs whatever the code, so one response can open both a code screen and a
        // message screen. The button label is passed only when it is non-empty.
        if (response.message.isNullOrEmpty().not()) {
            if (response.button.isNullOrEmpty().not()) {
                application.startActivity(
                    ResponseMessageActivity.getStartIntent(
                        application, response.message,
                        response.button, false
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                application.startActivity(
                    ResponseMessageActivity.getStartIntent(
                        application, response.message, false
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

}
