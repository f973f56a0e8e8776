/*
 * Sends add, update and remove requests for an additional profile locale through the rest service,
 * each callback tagged with the constructor's request tag. Only an add result reaches the view,
 * and only when the server marks the locale as already present; update and remove replies are not
 * passed on. updateLocale does not check whether a view is attached.
 */
package com.pellatro.fragment.dashboard.edit_profile;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.AddLocaleResponse;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.EmptyResponse;
import com.pellatro.model.LocaleAdvisorRequest;
import com.pellatro.model.LocaleResponse;
import com.pellatro.model.history.AdditionalLocale;
import com.pellatro.ui.base.presenter.BasePresenter;

public class LocaleAdvisorPresenter extends BasePresenter<LocaleAdvisorContract.View> implements LocaleAdvisorContract.Presenter {

    public LocaleAdvisorPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void addLocale(AdditionalLocale additionalLocale, int clientCouncil) {
        if (!isViewAttached()) {
            return;
        }

        // The whole AdditionalLocale goes into the request, unlike update and remove, which send
        // only the locale code.
        LocaleAdvisorRequest request = new LocaleAdvisorRequest(additionalLocale, clientCouncil);
        getRestService().addLocaleAdvisor(request).enqueue(new CancelableCallback<BaseResponse<AddLocaleResponse>>(getRequestTag()) {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onResponse(BaseResponse<AddLocaleResponse> response) {
                // A result not marked as existing leaves the view untouched.
                if (response.getResult().isAlreadyExists()) {
                    getView().onAlreadyExists();
                }
            }
        });
    }

    @Override
    public void updateLocale(AdditionalLocale additionalLocale, int clientCouncil) {
        // Starts from the locale code alone; each text field is added only when its error flag is
        // false.
        LocaleAdvisorRequest request = new LocaleAdvisorRequest(additionalLocale.getResponse().getCode(), clientCouncil);
        // send turns true once any field is copied. For example, with about and hello flagged but
        // experience and name clean, the request carries experience and name; with all four
        // flagged nothing is sent.
        boolean send = false;
        if (!additionalLocale.isAboutError()) {
            send = true;
            request.setAbout(additionalLocale.getAbout());
        }

        if (!additionalLocale.isExperienceError()) {
            send = true;
            request.setExperience(additionalLocale.getExperience());
        }

        if (!additionalLocale.isHelloError()) {
            send = true;
            request.setHello(additionalLocale.getHello());
        }

        if (!additionalLocale.isNameError()) {
            send = true;
            request.setName(additionalLocale.getName());
        }

        if (send) {
            getRestService().updateLocaleAdvisor(request).enqueue(new CancelableCallback<BaseResponse<AddLocaleResponse>>(getRequestTag()) {
                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void onResponse(BaseResponse<AddLocaleResponse> response) {
                }
            });
        }
    }

    @Override
    public void removeLocale(LocaleResponse localeResponse, int clientCouncil) {
        if (!isViewAttached()) {
            return;
        }

        // Removal is keyed by the locale code and client council only.
        LocaleAdvisorRequest request = new LocaleAdvisorRequest(localeResponse.getCode(), clientCouncil);
        getRestService().removeLocaleAdvisor(request).enqueue(new CancelableCallback<BaseResponse<EmptyResponse>>(getRequestTag()) {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onResponse(BaseResponse<EmptyResponse> response) {
            }
        });
    }
}
