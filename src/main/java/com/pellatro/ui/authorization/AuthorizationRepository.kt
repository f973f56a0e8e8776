package com.pellatro.ui.authorization

import android.content.Context
import com.pellatro.ZodiacApplication
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.data.reducer.AuthReducer
import com.pellatro.model.AutoLoginRequest
import com.pellatro.model.AutoLoginResponse
import com.pellatro.model.BaseResponse
import com.pellatro.model.SignInResponse
import com.pellatro.socket.SocketService
import com.pellatro.socket.util.SocketUriFormatter
import com.pellatro.util.BrandUtils
import com.pellatro.util.SharedPreferenceHelper
import com.pellatro.util.pref.SharedPrefManager
import io.reactivex.rxjava3.core.Completable

/**
 * The session store of the login flows: auto-login, and keeping a signed-in user's session in the
 * preferences and the app state.
 */
class AuthorizationRepository(private val context: Context) {

    fun autoLogin(
        request: AutoLoginRequest,
        callback: CancelableCallback<BaseResponse<AutoLoginResponse>>
    ) {
        ZodiacApplication.get().restService.autoLogin(request as AutoLoginRequest?).enqueue(callback)
    }

    /**
     * Stores the session: the preferences the legacy screens read, and the app state (as an
     * anonymous session when it comes from auto-login); then the socket connects with its token,
     * as AutoLoginHelper does on a re-login.
     */
    fun login(data: AutoLoginResponse, isAutoLogin: Boolean): Completable = Completable.fromAction {
        SharedPrefManager(context).loginSync(
            data.id.toLong(),
            data.userRole,
            data.email,
            data.name,
            data.authToken,
            data.zodiacSign,
            data.isHoroscopePushEnabled,
            isAutoLogin
        )
        ZodiacApplication.get().stateHolder.updateAppState(AuthReducer(data, isAutoLogin))
        SocketService.getInstance().stop()
        SocketService.getInstance().forceStart(
            SocketUriFormatter.addAuthParam(BrandUtils.getSocketUrl(context), data.authToken),
            data.id.toLong(),
            data.userRole
        )
    }

    fun setUserAvatar(avatar: String?) {
        SharedPreferenceHelper.getSharedPreferences(context).edit()
            .putString(SharedPreferenceHelper.KEY_USER_AVATAR, avatar)
            .apply()
    }

    /**
     * An advisor's socket session is opened with the token of the login that just succeeded.
     */
    fun setSocketSessionId(response: SignInResponse) {
        SharedPreferenceHelper.getSharedPreferences(context).edit()
            .putString(KEY_SOCKET_SESSION_ID, response.authToken)
            .apply()
    }

    companion object {
        private const val KEY_SOCKET_SESSION_ID = "socket_session_id"
    }
}
