/*
 * Runs the app's automatic sign-in for the splash flow. For guests, autoLogin() skips the network;
 * otherwise it sends an AutoLoginRequest, feeds the result into AuthorizationRepository.login,
 * loads super properties and then tells the view. Failures reach the view through
 * onAutoLoginError. The requestInFlight flag is set before the call and cleared in the final
 * success or error callback, so repeat calls do not start a second request.
 */
package com.pellatro;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.network.retrofit.HttpException;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.domain.state.ext.AppStateExtensionsKt;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.model.AutoLoginRequest;
import com.pellatro.model.AutoLoginResponse;
import com.pellatro.model.BaseResponse;
import com.pellatro.ui.authorization.AuthorizationRepository;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.util.analytics.common.SuperPropertiesHelper;

public class AutoLoginPresenter extends BasePresenter<AutoLoginContract.View>
        implements AutoLoginContract.Presenter {
    public static final String TAG = SplashActivity.class.getSimpleName();

    private final AuthorizationRepository authRepository;
    private final SuperPropertiesHelper superPropertiesHelper;
    private final StateHolder stateHolder;

    /**
     * True from sending the request until onLoginSuccess or onError finishes; while it is set,
     * further autoLogin calls do nothing.
     */
    private boolean requestInFlight;

    /**
     * Stores requestTag first so that getRequestTag() returns it when autoLogin builds its
     * callback.
     */
    public AutoLoginPresenter(Object requestTag, AuthorizationRepository authRepository,
                       SuperPropertiesHelper superPropertiesHelper,
                       StateHolder stateHolder) {
        setRequestTag(requestTag);
        this.authRepository = authRepository;
        this.superPropertiesHelper = superPropertiesHelper;
        this.stateHolder = stateHolder;
    }

    @Override
    public void autoLogin() {
        // With no view there is nowhere to report to, so nothing is sent and the flag stays
        // untouched.
        if (!isViewAttached()) return;
        // Guests never send the request: the view goes on with the stored guest state.
        if (AppStateExtensionsKt.isGuest(stateHolder)) {
            getView().onAutoLogin();
            return;
        }
        if (!requestInFlight) {
            requestInFlight = true;
            authRepository.autoLogin(new AutoLoginRequest(), new CancelableCallback<>(getRequestTag()) {

                @Override
                public void onResponse(BaseResponse<AutoLoginResponse> response) {
                    if (!isViewAttached()) return;
                    // Second step: the auto-login result is passed to login, as an auto-login
                    // (anonymous) session unless the token restored an account. A failure here
                    // goes through the same onError below.
                    AutoLoginResponse result = response.getResult();
                    authRepository.login(result, result.getUserRole() == UserRole.ANONYMOUS.value())
                            .subscribe(this::onLoginSuccess, this::onError);
                }

                @Override
                public void onError(Throwable e) {
                    if (!isViewAttached()) return;
                    // Error code 8 is not reported to the view
                    if (e instanceof HttpException) {
                        if (((HttpException) e).getErrorResponse().getErrorCode() != 8)
                            getView().onAutoLoginError(e.getMessage());
                    } else {
                        getView().onAutoLoginError(e.getMessage());
                    }
                    // Cleared even when the error is not reported, so a later autoLogin call can
                    // try again.
                    requestInFlight = false;
                }

                private void onLoginSuccess() {
                    if (!isViewAttached()) return;
                    // Runs before the view callback, so the super-properties load is started
                    // whatever the view does next.
                    superPropertiesHelper.loadSuperPropertiesFromBackend(null);
                    getView().onAutoLogin();
                    requestInFlight = false;
                }
            });
        }
    }

}
