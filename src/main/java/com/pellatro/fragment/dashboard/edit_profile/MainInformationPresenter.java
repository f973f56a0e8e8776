/*
 * Saves the welcome message and about-me text with one rest call, showing loading around it and
 * reporting either the saved values or the throwable's message to the view.
 */
package com.pellatro.fragment.dashboard.edit_profile;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.profile.MainInformationRequest;
import com.pellatro.ui.base.presenter.BasePresenter;

public class MainInformationPresenter extends BasePresenter<MainInformationContract.View> implements MainInformationContract.Presenter {

    public MainInformationPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void saveMainInformation(final String welcomeMessage, final String aboutMe) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // The true flag and both texts form the save request; with no view attached, the method
        // returns before this and sends nothing.
        MainInformationRequest request = new MainInformationRequest(true, welcomeMessage, aboutMe);
        getRestService().mainInformation(request).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(final BaseResponse response) {
                getView().hideLoading();
                // The inputs, not the response, are echoed back: welcomeMessage fills the view's
                // name argument and aboutMe its description.
                getView().onMainInformationSaved(welcomeMessage, aboutMe);
            }

            @Override
            public void onError(Throwable throwable) {
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        });
    }


}
