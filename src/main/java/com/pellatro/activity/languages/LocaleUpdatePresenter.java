/*
 * Sends a locale change to the server and answers the view through onLocaleUpdate with the code it
 * was given. Without a saved auth token it reports failure at once, with no network call.
 * Otherwise the response status becomes the result, and any error reports false.
 */
package com.pellatro.activity.languages;

import android.text.TextUtils;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.LocaleUpdateRequest;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.util.SharedPreferenceHelper;

public class LocaleUpdatePresenter extends BasePresenter<LocaleUpdateContract.View> implements LocaleUpdateContract.Presenter {

    public LocaleUpdatePresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void updateLocale(String code) {
        if (!isViewAttached()) return;

        if (TextUtils.isEmpty(SharedPreferenceHelper.getAuthToken(ZodiacApplication.get()))) {
            getView().onLocaleUpdate(code, false);
        } else {
            getRestService().localeUpdate(new LocaleUpdateRequest(code)).enqueue(new CancelableCallback(getRequestTag(), true) {
                @Override
                public void onResponse(BaseResponse response) {
                    getView().onLocaleUpdate(code, response.getStatus());
                }

                @Override
                public void onError(Throwable e) {
                    getView().onLocaleUpdate(code, false);
                }
            });
        }
    }
}
