/*
 * Reports an app session start to the backend with the stored campaign, source, coupon and
 * experiment values, then clears them. One instance comes from getInstance(), but the
 * pending-request flag is static, shared process-wide and resettable within the package through
 * setSessionStarted. Either outcome marks the app as opened and resets the dashboard state to 0.
 * Only a success whose title, text and button are all non-empty runs the optional callback.
 */
package com.pellatro.domain.legacy;

import android.text.TextUtils;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.StartSessionRequest;
import com.pellatro.model.StartSessionType;
import com.pellatro.util.SharedPreferenceHelper;

import kotlin.jvm.functions.Function1;

public class SessionManager {

    private static SessionManager instance;

    /**
     * True from when a request is queued until its reply or error arrives; while it is true, plain
     * start calls are dropped.
     */
    private static boolean sessionStarted = false;
    private RestService restService;

    private SessionManager() {
        ZodiacApplication application = ZodiacApplication.get();
        restService = application.getRestService();
    }

    public void startSession(StartSessionType startSessionType) {
        startSession(startSessionType, false, null);
    }
    public void startSession(StartSessionType startSessionType, boolean fromValidation, Function1<Void, Object> flowValidCallback) {
        // A validation call skips the guard and may send a second request while one is pending:
        // two plain calls in a row send one request, but a plain call followed by a validation
        // call sends two.
        if (sessionStarted && !fromValidation) {
            return;
        }
        sessionStarted = true;
        StartSessionRequest startSessionRequest = new StartSessionRequest(startSessionType.text());
        startSessionRequest.setUtmCampaign(SharedPreferenceHelper.getUtmCampaign(ZodiacApplication.get()));
        startSessionRequest.setUtmSource(SharedPreferenceHelper.getUtmSource(ZodiacApplication.get()));
        startSessionRequest.setCoupon(SharedPreferenceHelper.getCoupon(ZodiacApplication.get()));
        startSessionRequest.setExperimentId(SharedPreferenceHelper.getExperimentId(ZodiacApplication.get()));
        restService.startSession(startSessionRequest).enqueue(new CancelableCallback() {
            @Override
            public void onResponse(BaseResponse response) {
                sessionStarted = false;
                SharedPreferenceHelper.setAppWasOpened(ZodiacApplication.get(), true);
                SharedPreferenceHelper.setUtmCampaign(ZodiacApplication.get(), null);
                SharedPreferenceHelper.setUtmSource(ZodiacApplication.get(), null);
                SharedPreferenceHelper.setCoupon(ZodiacApplication.get(), null);
                SharedPreferenceHelper.setExperimentId(ZodiacApplication.get(), null);
                SharedPreferenceHelper.setDashboardState(ZodiacApplication.get(), 0);
                // Null and empty fields both become "", so a title of "Hi", a null text and a
                // button of "OK" run no callback.
                String title = !TextUtils.isEmpty(response.getTitle()) ? response.getTitle() : "";
                String text = !TextUtils.isEmpty(response.getText()) ? response.getText() : "";
                String button = !TextUtils.isEmpty(response.getButton()) ? response.getButton() : "";
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text) && !TextUtils.isEmpty(button)) {
                    if (flowValidCallback != null) {
                        flowValidCallback.invoke(null);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On error the callback never runs, but the stored values are still cleared, so
                // they are not sent again on the next start.
                sessionStarted = false;
                SharedPreferenceHelper.setDashboardState(ZodiacApplication.get(), 0);
                SharedPreferenceHelper.setAppWasOpened(ZodiacApplication.get(), true);
                SharedPreferenceHelper.setUtmCampaign(ZodiacApplication.get(), null);
                SharedPreferenceHelper.setUtmSource(ZodiacApplication.get(), null);
                SharedPreferenceHelper.setCoupon(ZodiacApplication.get(), null);
                SharedPreferenceHelper.setExperimentId(ZodiacApplication.get(), null);
            }
        });
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            // The lock is taken only while no instance exists, and the second null check stops two
            // threads from each creating one.
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }

        return instance;
    }

    static void setSessionStarted(boolean started) {
        sessionStarted = started;
    }
}
