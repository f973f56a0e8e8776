/*
 * Splits the paged reviews screen into the view's display callbacks and the presenter's entry
 * points; the advisor id arrives through onCreateView and further pages through onLoadMoreReviews.
 */
package com.pellatro.ui.expert.reviews;

import com.pellatro.model.Review;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.List;

/**
 * An advisor's reviews, paged (ExpertReviewsPresenter).
 */
public interface ExpertReviewsContract {

    interface View extends MvpView {
        void onInitList();

        void showReviewsLoading();

        void hideReviewsLoading();

        void showTextNoReviews();

        void showReviews(List<Review> reviews);

        void showReviewsError(String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void onCreateView(long expertId);

        void initList();

        void onLoadMoreReviews();
    }
}
