/*
 * Loads a push body by id from the REST service and hands the trimmed text to the view, or the
 * error message on failure.
 */
package com.pellatro.ui.main;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.logging.CLog;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.GetPushRequest;
import com.pellatro.ui.base.presenter.BasePresenter;

public class GetPushPresenter extends BasePresenter<GetPushContract.View>
        implements GetPushContract.Presenter {

    public GetPushPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void getPush(final int pushId) {
        if (!isViewAttached()) {
            return;
        }

        getRestService().getPush(new GetPushRequest(pushId)).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse response) {
                // The result is cast to String and trimmed. The requested id is passed back with
                // it so the view can match the body to its push.
                getView().onGetPush(((String) response.getResult()).trim(), pushId);
            }

            @Override
            public void onError(Throwable t) {
                // Failures are logged before the view is told.
                CLog.w("Exception", t);

                getView().onGetPushError(t.getMessage());
            }
        });

    }


}
