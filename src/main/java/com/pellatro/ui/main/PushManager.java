/*
 * Reports push events to the server without waiting for a result. Clicks, deliveries and the push
 * on/off setting each go out as one request whose response and error are ignored.
 */
package com.pellatro.ui.main;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.PushClickRequest;
import com.pellatro.model.PushDeliveredRequest;
import com.pellatro.model.horoscopes.PushSettingsRequest;

public class PushManager {
    /**
     * Taken once from the application at construction, so ZodiacApplication must be initialised
     * before a PushManager is created.
     */
    private final RestService restService;

    public PushManager() {
        restService = ZodiacApplication.get().getRestService();
    }

    public void sendPushClick(int pushId, int status) {
        // Callbacks here carry no request tag, unlike the presenters' requests; empty handlers
        // mean the caller never learns the outcome.
        restService.pushClick(new PushClickRequest(pushId, status)).enqueue(new CancelableCallback() {
            @Override
            public void onResponse(BaseResponse response) {}

            @Override
            public void onError(Throwable t) {}
        });
    }

    /**
     * The id is boxed and passed into the request along with the message as given.
     */
    public void sendPushDelivered(Integer id, String message) {
        restService.pushDelivered(new PushDeliveredRequest(id, message)).enqueue(new CancelableCallback() {
            @Override
            public void onResponse(BaseResponse response) {}

            @Override
            public void onError(Throwable t) {}
        });
    }

    public void sendPushSettings(boolean enabled) {
        // The flag is sent as 1 for enabled and 0 for disabled.
        restService.pushSettings(new PushSettingsRequest(enabled ? 1 : 0)).enqueue(new CancelableCallback() {
            @Override
            public void onResponse(BaseResponse response) {}

            @Override
            public void onError(Throwable t) {}
        });
    }
}
