/*
 * Supplies the locale list to the view, either from LocaleUtils' supported list or from the
 * server. getLocales brackets the load with progress calls, uses the local list for client-role
 * users and goes to the server for everyone else. getSupportedLocales answers synchronously with
 * the local list and does not touch progress. Each load ends in onLocalesSuccess, or in
 * onLocalesError with the failure message.
 */
package com.pellatro.activity.languages;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.LocaleResponse;
import com.pellatro.model.Secret;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.util.LocaleUtils;
import com.pellatro.util.SharedPreferenceHelper;

import java.util.List;

public class LocalePresenter extends BasePresenter<LocaleContract.View> implements LocaleContract.Presenter {

    public LocalePresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    private void loadLocales() {
        getRestService().localeList(new Secret()).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse response) {
                getView().showProgress(false);
                getView().onLocalesSuccess((List<LocaleResponse>) response.getResult());
            }

            @Override
            public void onError(Throwable e) {
                getView().showProgress(false);
                getView().onLocalesError(e.getMessage());
            }
        });
    }

    @Override
    public void getLocales() {
        if (!isViewAttached()) return;

        getView().showProgress(true);
        if(SharedPreferenceHelper.getUserRole(ZodiacApplication.get()) == UserRole.CLIENT.value()) {
            List<LocaleResponse> localesList = LocaleUtils.getSupportedLocalesList();
            // The local list is ready at once, so progress is hidden right after being shown and
            // before the view receives the list.
            getView().showProgress(false);
            getView().onLocalesSuccess(localesList);
        } else {
            loadLocales();
        }
    }

    @Override
    public void getSupportedLocales() {
        if (!isViewAttached()) return;

        List<LocaleResponse> localesList = LocaleUtils.getSupportedLocalesList();
        getView().onLocalesSuccess(localesList);
    }
}
