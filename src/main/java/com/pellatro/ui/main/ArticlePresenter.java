/*
 * Requests an article's count from the REST service and passes it to the attached view, or passes
 * the failure message on error.
 */
package com.pellatro.ui.main;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.logging.CLog;
import com.pellatro.model.ArticleCountRequest;
import com.pellatro.model.BaseResponse;
import com.pellatro.ui.base.presenter.BasePresenter;

public class ArticlePresenter extends BasePresenter<ArticleContract.View>
        implements ArticleContract.Presenter {

    /**
     * The tag is given to every callback this presenter creates.
     */
    public ArticlePresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void getArticleCount(final int articleID) {
        // Skips the request when no view is attached, since the result would have nowhere to go.
        if (!isViewAttached()) {
            return;
        }

        getRestService().articleCount(new ArticleCountRequest(articleID)).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse response) {
                // The view may have detached while the request was in flight, so it is checked
                // again before use.
                if (!isViewAttached()) { return; }

                getView().showArticleCount(response.getCount());
            }

            @Override
            public void onError(Throwable t) {
                // Logs before the attach check, so the failure is recorded even when no view
                // remains.
                CLog.w("Exception", t);

                if (!isViewAttached()) { return; }

                getView().showArticleCountError(t.getMessage());
            }
        });

    }

}
