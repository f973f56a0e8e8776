/*
 * Checks a top-up limit on the server for an amount and payment type, showing loading before the
 * call and hiding it on both outcomes. On success it hands the caller's promo text and contact id
 * back to the view unchanged; on error it shows the message unless it equals a marker string.
 */
package com.pellatro.ui.chats;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.EmptyResponse;
import com.pellatro.model.TopUpLimitRequest;
import com.pellatro.ui.base.presenter.BasePresenter;

public class TopUpLimitPresenter extends BasePresenter<TopUpLimitContract.View>
       implements TopUpLimitContract.Presenter {
    public TopUpLimitPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void checkTopUpLimit(float amountLeft, int paymentType, String promoText, long contactId) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // Only amountLeft and paymentType go into the request; promoText and contactId are
        // captured by the callback and only echoed to onSuccess.
        getRestService().topUpLimit(new TopUpLimitRequest(amountLeft, paymentType))
                .enqueue(new CancelableCallback<BaseResponse<EmptyResponse>>(getRequestTag()) {
                    @Override
                    public void onError(Throwable error) {
                        getView().hideLoading();
                        // skip errors that were already shown to the user
                        if (!"ERROR_MESSAGE_SHOWN".equals(error.getMessage())) {
                            getView().showError(error.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse<EmptyResponse> response) {
                        getView().hideLoading();
                        getView().onSuccess(promoText, contactId);
                    }
                });
    }
}
