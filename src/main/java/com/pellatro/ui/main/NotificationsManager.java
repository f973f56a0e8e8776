/*
 * Sends the user's notification on/off choice to the server as 1 or 0, with an untagged callback
 * that ignores both the response and any error.
 */
package com.pellatro.ui.main;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.UserNotificationRequest;

public class NotificationsManager {
    public void userNotification(boolean enabled) {
        ZodiacApplication.get().getRestService().userNotification(new UserNotificationRequest(enabled ? 1 : 0)).enqueue(new CancelableCallback() {
            @Override
            public void onResponse(BaseResponse response) {
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }
}
