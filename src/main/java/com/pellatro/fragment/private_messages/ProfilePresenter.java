/*
 * Requests an advisor's profile from the rest service, showing the view's loading state first and
 * hiding it when the call ends either way. The reply goes to the view unchanged, and a failure
 * goes to showError as its message. Calls carry the request tag given to the constructor, so they
 * can be cancelled by that tag.
 */
package com.pellatro.fragment.private_messages;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.ExpertProfileRequest;
import com.pellatro.model.ExpertProfileResponse;
import com.pellatro.ui.base.presenter.BasePresenter;

import java.util.HashMap;

/**
 * Loads an advisor's profile (expert/profile) for the view.
 */
public class ProfilePresenter extends BasePresenter<ProfileContract.View> implements ProfileContract.Presenter {

    public ProfilePresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void getProfileDetails(long advisorId, HashMap<String, Object> couponData) {
        // With no view attached nothing is requested, since the loading state and the result would
        // have nowhere to go.
        if (!isViewAttached()) return;
        getView().showProfileLoading();
        getRestService().getExpertProfile(new ExpertProfileRequest(advisorId))
                .enqueue(new CancelableCallback<BaseResponse<ExpertProfileResponse>>(getRequestTag()) {
                    @Override
                    public void onResponse(BaseResponse<ExpertProfileResponse> response) {
                        // Both callbacks hide loading before they show details or an error.
                        getView().hideLoading();
                        getView().showProfileDetails(response);
                    }

                    @Override
                    public void onError(Throwable error) {
                        getView().hideLoading();
                        getView().showError(error.getMessage());
                    }
                });
    }
}
