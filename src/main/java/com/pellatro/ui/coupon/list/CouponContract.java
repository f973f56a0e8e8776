package com.pellatro.ui.coupon.list;

import com.pellatro.model.addusercouponresponse.AddUserCouponResponsePopup;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.List;

/**
 * Contract for a screen that loads the user's coupons (user-coupons) and applies one
 * (add-user-coupon). Loading and the server's popup are optional for a view: they do nothing
 * unless the view overrides them.
 */
public interface CouponContract {
    interface View extends MvpView {
        void showCoupons(List<Coupon> coupons);
        void onCouponAdded(int couponId);
        void showError(String message);

        default void showLoading(boolean isLoading) {}

        default void showCouponPopup(AddUserCouponResponsePopup popup) {}
    }

    interface Presenter extends MvpPresenter<View> {
        void getCoupons();
        void addCoupon(int couponId);
    }
}
