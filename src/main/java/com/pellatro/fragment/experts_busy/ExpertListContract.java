/*
 * Pairs the view and presenter sides of expert-list loading: presenter methods start requests for
 * experts, their count or a filtered set, and view methods receive results, errors and loading
 * state. Implementers of View need to override trackProductListViewed only if they use it, since
 * its default does nothing.
 */
package com.pellatro.fragment.experts_busy;

import androidx.annotation.Nullable;

import com.pellatro.model.ExpertListRequest;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.HashMap;
import java.util.List;

public interface ExpertListContract {
    interface View extends MvpView {
        void showExperts(List<Expert> experts, Coupon coupon);
        void showCount(int count);
        void hideLoading();
        void showError(String error);
        void showLoading();
        /** The page shown, for the analytics' "product list viewed". */
        default void trackProductListViewed(List<Expert> experts) {}
    }

    interface Presenter extends MvpPresenter<ExpertListContract.View> {
        void getExperts(ExpertListRequest request);
        void getExperts(@Nullable Integer categoryId, int direct, HashMap<String, Object> filters,
                        String query, @Nullable Boolean reviews, int page);
        /**
         * This overload adds a location id; ExpertBusyFragment requests its pages through this
         * one.
         */
        void getExperts(@Nullable Integer categoryId, int direct, HashMap<String, Object> filters,
                        String query, @Nullable Boolean reviews, int page, int locationId);
        void getExpertsCount(ExpertListRequest request);
        void getExpertsFilter(boolean isMale, String exclude_rejected_applicant);
        void setChatAvailable(boolean available);
    }
}
