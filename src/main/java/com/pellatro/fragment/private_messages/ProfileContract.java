/*
 * Declares what the profile screen's view can show (loading, a coupon, the details, locales and
 * errors) and the one request its presenter makes, keyed by the advisor id.
 */
package com.pellatro.fragment.private_messages;

import com.pellatro.model.BaseResponse;
import com.pellatro.model.ExpertProfileResponse;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.HashMap;
import java.util.List;

/**
 * View and presenter pair for an advisor's profile (expert/profile).
 */
public interface ProfileContract {
    interface View extends MvpView {
        void showProfileLoading();

        void showCoupon(Coupon coupon);

        /**
         * The whole BaseResponse is passed on, so the view, not the presenter, reads its status
         * and error fields.
         */
        void showProfileDetails(BaseResponse<ExpertProfileResponse> response);

        void showLocales(List<String> locales);

        void showError(String message);

        void hideLoading();
    }

    interface Presenter extends MvpPresenter<View> {
        void getProfileDetails(long advisorId, HashMap<String, Object> couponData);
    }
}
