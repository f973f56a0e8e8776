/*
 * Sends a registration token to the backend for a signed-in user through the app-wide RestService,
 * queuing the request asynchronously and ignoring whether it succeeds or fails.
 */
package com.pellatro.domain.legacy;

import android.content.Context;
import android.text.TextUtils;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.SendFcmRegIdRequest;
import com.pellatro.util.SharedPreferenceHelper;

public class RegistrationManager {

    private final RestService restService;

    /**
     * The RestService comes from the application object, so that object must be set up before the
     * manager is constructed.
     */
    public RegistrationManager() {
        ZodiacApplication application = ZodiacApplication.get();
        restService = application.getRestService();
    }

    public void sendRegistrationToServer(String token) {
        Context context = ZodiacApplication.get();
        String authToken = SharedPreferenceHelper.getAuthToken(context);
        // With no stored auth token the method returns before sending anything, and the token is
        // not kept for a later retry.
        if (TextUtils.isEmpty(authToken)) {
            return;
        }
        restService.saveRegistrationId(new SendFcmRegIdRequest(token)).enqueue(new CancelableCallback() {
            @Override
            public void onResponse(BaseResponse response) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
