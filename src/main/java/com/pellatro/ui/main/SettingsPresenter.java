/*
 * Fetches app settings, stores the Google-support flag from the auth section, then passes the
 * whole response to the view; errors are logged and sent to the view as a message.
 */
package com.pellatro.ui.main;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.logging.CLog;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.SettingsRequest;
import com.pellatro.model.settings.AuthSettings;
import com.pellatro.model.settings.SettingsResponse;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.util.SharedPreferenceHelper;

public class SettingsPresenter extends BasePresenter<SettingsContract.View>
        implements SettingsContract.Presenter {

    public SettingsPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void getSettings() {
        if (!isViewAttached()) {
            return;
        }
        // The callback is typed to SettingsResponse, so the result needs no cast.
        getRestService().settings(new SettingsRequest()).enqueue(new CancelableCallback<SettingsResponse>(getRequestTag()) {
            @Override
            public void onResponse(SettingsResponse response) {
                // A null response produces no view call at all.
                if (response != null) {
                    AuthSettings settings = response.getAuth();
                    if(settings != null) {
                        // The flag is persisted before the view sees the response, and only when
                        // the auth section is present.
                        SharedPreferenceHelper.setGoogleSupport(settings.getGoogleSupport());
                    }
                    getView().onGetSettings(response);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Logged first, so the failure is recorded whatever the view does with it.
                CLog.w("Exception", t);
                getView().onGetSettingsError(t.getMessage());
            }
        });

    }
}
