/*
 * Runs a background auto-login that only one caller at a time can start. On success, the REST
 * reply is saved to preferences and the analytics user id is set. The socket is then restarted if
 * the app is in the foreground, the super properties are reloaded, and a session starts with
 * MainActivity brought forward. On failure, MainActivity is finished unless the error code is 8.
 * The loginInProgress flag is cleared on every outcome.
 */
package com.pellatro

import android.app.Application
import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import com.pellatro.data.network.retrofit.RestService
import com.pellatro.domain.legacy.SessionManager
import com.pellatro.model.AutoLoginRequest
import com.pellatro.model.AutoLoginResponse
import com.pellatro.model.StartSessionType
import com.pellatro.socket.SocketService
import com.pellatro.socket.util.SocketUriFormatter
import com.pellatro.ui.main.MainActivity
import com.pellatro.util.BrandUtils
import com.pellatro.util.analytics.common.SuperPropertiesHelper
import com.pellatro.util.pref.SharedPrefManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class AutoLoginHelper @Inject constructor(
    private val application: Application,
    private val sharedPrefManager: SharedPrefManager,
    private val restService: RestService,
    private val superPropertiesHelper: SuperPropertiesHelper
) {

    /**
     * Set before the coroutine launches and cleared in each branch, so a second autoLogin call
     * during a pending request returns without doing anything.
     */
    private var loginInProgress: Boolean = false

    private fun startMainSession() {
        val sessionManager: SessionManager = SessionManager.getInstance()
        sessionManager.startSession(StartSessionType.START_SESSION)

        // NEW_TASK is required because the start comes from the Application context; CLEAR_TOP
        // removes activities above an existing MainActivity so it receives the update action.
        val intent = Intent(application, MainActivity::class.java)
            .setAction("com.pellatro.action.ACTION_UPDATE_MAIN")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        application.startActivity(intent)
    }

    private fun finishMainActivity() {
        // getInstance() returns a reference whose target may already be gone, so a null target is
        // skipped.
        if (MainActivity.getInstance().get() != null) {
            MainActivity.getInstance().get()?.finish()
        }
    }

    fun autoLogin() {
        if (loginInProgress) {
            return
        }
        loginInProgress = true
        // Runs on the IO dispatcher in a new scope that no lifecycle cancels.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val baseResponse = restService.autoLogin(AutoLoginRequest())
                // A null status counts as failure, since only true passes.
                if (baseResponse.status == true) {
                    // If result is not an AutoLoginResponse, the cast throws and the catch block
                    // handles it like a network error.
                    val autoLoginResponse: AutoLoginResponse = baseResponse.result as AutoLoginResponse
                    sharedPrefManager.loginSync(
                        autoLoginResponse.id.toLong(),
                        autoLoginResponse.userRole,
                        autoLoginResponse.email,
                        autoLoginResponse.name,
                        autoLoginResponse.authToken,
                        autoLoginResponse.zodiacSign,
                        autoLoginResponse.isHoroscopePushEnabled,
                        true
                    )
                    FirebaseAnalytics.getInstance(application)
                        .setUserId(autoLoginResponse.id.toString())
                    // The socket is only restarted in the foreground: it is stopped, then
                    // force-started on the brand URL with the new auth token added.
                    if (!ZodiacApplication.get().isBackground) {
                        SocketService.getInstance().stop()
                        SocketService.getInstance().forceStart(SocketUriFormatter.addAuthParam(BrandUtils.getSocketUrl(application), autoLoginResponse.authToken), autoLoginResponse.id.toLong(), autoLoginResponse.userRole)
                    }
                    superPropertiesHelper.loadSuperPropertiesFromBackend()
                    loginInProgress = false
                    startMainSession()
                } else {

                    // Error code 8 leaves MainActivity open; any other failing code closes it.
                    if (baseResponse.errorCode != 8) {
                        finishMainActivity()
                    }
                    loginInProgress = false
                }
            } catch (e: Exception) {

                finishMainActivity()
                loginInProgress = false
            }
        }
    }
}
