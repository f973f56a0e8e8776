package com.pellatro;

import android.app.Activity;

import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.domain.legacy.UseCaseErrorHandler;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.logging.CLog;
import com.pellatro.logging.LogManager;
import com.pellatro.model.BaseResponse;
import com.pellatro.socket.SocketCore;
import com.pellatro.socket.SocketService;
import com.pellatro.socket.listeners.CoreEventsListenerImpl;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.analytics.features.socket.SocketAnalyticsEventsHelper;
import com.pellatro.util.EmptyActivityLifecycleCallbacks;
import com.pellatro.ui.pin.PinRepository;
import com.pellatro.ui.pin.lockscreen.LockManager;
import com.pellatro.util.security.EncryptedSharedPreferences;
import com.pellatro.util.StackManager;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * The application: Hilt injects it first (HiltApplicationBase), then it starts the logs; it keeps the
 * one RestService the presenters use and tells whether the app is in the background.
 */
public class ZodiacApplication extends HiltApplicationBase {

    private static ZodiacApplication instance;

    @Inject
    public StateHolder stateHolder;

    @Inject
    RestService restService;

    @Inject
    AutoLoginHelper autoLoginHelper;

    @Inject
    UseCaseErrorHandler useCaseErrorHandler;

    @Inject
    AnalyticsV2 analyticsV2;

    @Inject
    SocketAnalyticsEventsHelper socketAnalyticsEventsHelper;

    /**
     * The socket's app-wide events (login, logout, balance, unread chats, requests and rooms); the main
     * screen's presenter subscribes to its balance updates.
     */
    private CoreEventsListenerImpl coreEventsListener;

    /**
     * Activities between onStart and onStop; none means the app is in the background.
     */
    private int startedActivities;

    public static ZodiacApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        LogManager.init(this, stateHolder);
        Realm.init(this);
        // The socket layer's parts, ready for the session's connect (AuthorizationRepository,
        // AutoLoginHelper) and stop; its events reach the listeners through SocketCore's receiver.
        SocketService.getInstance().init(this, analyticsV2);
        SocketCore.getInstance().registerReceiver(this);
        SocketCore.getInstance().setCoreAnalyticsEventsListener(socketAnalyticsEventsHelper);
        coreEventsListener = new CoreEventsListenerImpl(this, analyticsV2, stateHolder);
        SocketCore.getInstance().setCoreEventsListener(coreEventsListener);
        registerActivityLifecycleCallbacks(StackManager.INSTANCE);
        // The PIN lock guards the app from its start while a PIN is set.
        LockManager.enable(this, new PinRepository(this, EncryptedSharedPreferences.getInstance(this)).hasPin());

        registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }
        });
    }

    @Override
    public void onTerminate() {
        SocketCore.getInstance().unregisterReceiver(this);
        SocketService.getInstance().onDestroy();
        super.onTerminate();
    }

    public CoreEventsListenerImpl getCoreEventsListener() {
        return coreEventsListener;
    }

    public RestService getRestService() {
        return restService;
    }

    /**
     * Signs the stored session in again in the background (AutoLoginHelper).
     */
    public void autoLogin() {
        autoLoginHelper.autoLogin();
    }

    public boolean isBackground() {
        return startedActivities <= 0;
    }

    /**
     * Every error response of the Call-based requests passes here (ErrorParser) before the caller
     * gets its error: the error handler re-logs in, opens the screen the error code asks for, or
     * shows the server's message (ErrorParser then marks the message as shown).
     */
    public void onError(BaseResponse<?> response) {
        CLog.w("Network", "error_code " + response.getErrorCode() + ": " + response.getErrorMsg());
        useCaseErrorHandler.handleError(response);
    }
}
