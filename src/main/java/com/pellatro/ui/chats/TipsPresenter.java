package com.pellatro.ui.chats;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.AddTipsRequest;
import com.pellatro.model.BaseResponse;
import com.pellatro.ui.base.presenter.BasePresenter;

public class TipsPresenter extends BasePresenter<TipsContract.View> implements TipsContract.Presenter {
    public TipsPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void addTips(float amount, long employeeId) {

        // With no view attached the request is never sent, so neither callback fires.
        if (!isViewAttached()) {
            return;
        }

        // Results are tied to the request tag. The amount is passed back in both outcomes so the
        // view can match the result to its tip.
        getRestService().addTips(new AddTipsRequest(amount, employeeId))
                .enqueue(new CancelableCallback<BaseResponse>(getRequestTag(), true) {
                    @Override
                    public void onError(Throwable error) {
                        getView().onTipsAddedError(amount, error.getMessage());
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        getView().onTipsAdded(amount, response.getStatus());
                    }
                });
    }
}
