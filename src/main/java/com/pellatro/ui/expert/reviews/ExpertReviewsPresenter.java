/*
 * Pages through an expert's reviews from the REST service, six per request, and pushes loading,
 * result, empty and error states to the attached view. onCreateView must set expertId before
 * initList, which resets to the first page; onLoadMoreReviews advances a page counter and fetches
 * the next slice. Each step, including the network callbacks, returns early when no view is
 * attached.
 */
package com.pellatro.ui.expert.reviews;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.ExpertReviewsRequest;
import com.pellatro.ui.base.presenter.BasePresenter;

import java.util.List;

class ExpertReviewsPresenter extends BasePresenter<ExpertReviewsContract.View> implements ExpertReviewsContract.Presenter {

    /**
     * Zero until onCreateView runs; requests are sent with whatever value it holds then.
     */
    private long expertId;

    private int page = 0;

    ExpertReviewsPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void onCreateView(long expertId) {
        this.expertId = expertId;
    }

    @Override
    public void initList() {

        if (!isViewAttached())
            return;

        page = 0;
        ((ExpertReviewsContract.View) getView()).onInitList();
        loadReviews();
    }

    /**
     * Moves to the next slice before loading, so page 1 asks for reviews 6 through 11.
     */
    @Override
    public void onLoadMoreReviews() {
        page++;
        loadReviews();
    }

    private void loadReviews() {
        if (!isViewAttached())
            return;

        ((ExpertReviewsContract.View) getView()).showReviewsLoading();

        // pages of 6 reviews each
        int offset = page > 0 ? page * 6 : 0;

        // With page 2 the offset is 12 and the count 6, so the request covers the thirteenth to
        // eighteenth reviews.
        ExpertReviewsRequest request = new ExpertReviewsRequest();
        request.setExpertId(expertId);
        request.setCount(6);
        request.setOffset(offset);

        getRestService().getExpertReview(request).enqueue(
                new CancelableCallback(getRequestTag()) {

                    @Override
                    public void onResponse(BaseResponse response) {

                        if (!isViewAttached())
                            return;

                        ((ExpertReviewsContract.View) getView()).hideReviewsLoading();
                        List result = (List) response.getResult();
                        // The no-reviews message appears only for an empty first page; an empty
                        // later page adds nothing, and showReviews is still called with the empty
                        // list.
                        if (result.size() == 0 && page == 0)
                            ((ExpertReviewsContract.View) getView()).showTextNoReviews();

                        ((ExpertReviewsContract.View) getView()).showReviews(result);

                    }

                    @Override
                    public void onError(Throwable error) {
                        if (!isViewAttached())
                            return;
                        ((ExpertReviewsContract.View) getView()).hideReviewsLoading();
                        ((ExpertReviewsContract.View) getView()).showReviewsError(error.getMessage());
                    }
                }
        );
    }
}
