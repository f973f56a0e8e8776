/*
 * Loads a private session and its messages by session id and passes both to the attached view, or
 * passes the error message on failure.
 */
package com.pellatro.ui.main;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.logging.CLog;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.offline.PrivateMessagesGetRequest;
import com.pellatro.ui.base.presenter.BasePresenter;

public class PrivateMessagesGetPresenter extends BasePresenter<PrivateMessagesGetContract.View>
        implements PrivateMessagesGetContract.Presenter {

    public PrivateMessagesGetPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void getSessionInfo(final int privateSessionId) {
        // Skips the request when no view is attached.
        if (!isViewAttached()) {
            return;
        }

        getRestService().privateMessagesGet(new PrivateMessagesGetRequest(privateSessionId)).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse response) {
                // The session and its message list come from the same response and reach the view
                // in one call.
                getView().showSessionInfo(response.getSession(), response.getPrivateMessages());
            }

            @Override
            public void onError(Throwable t) {
                // Failures are logged before the message reaches the view.
                CLog.w("Exception", t);

                getView().showError(t.getMessage());
            }
        });
    }

}
