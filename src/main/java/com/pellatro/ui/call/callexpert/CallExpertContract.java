package com.pellatro.ui.call.callexpert;

import android.os.Bundle;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

/**
 * The calling screen: the advisor being called, the coupon applied to the call, closed by OK or
 * after a minute.
 */
public interface CallExpertContract {

    interface View extends MvpView {

        void closeScreen();

        void showExpertName(String name);

        void showCoupon(boolean show);

        void setTextAppliedCoupon(String text);

        void loadImage(String url);
    }

    interface Presenter extends MvpPresenter {

        void callExpertClose();

        void onCreate(Bundle bundle);

        void onOkClicked();
    }
}
