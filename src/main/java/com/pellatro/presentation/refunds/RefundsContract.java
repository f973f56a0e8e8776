package com.pellatro.presentation.refunds;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

/**
 * The refund banner (refund-notification): the article that tells about the user's refund.
 */
public interface RefundsContract {

    interface View extends MvpView {
        void showRefunds(String id, String img);
    }

    interface Presenter extends MvpPresenter<View> {
        void getRefundNotification();
    }
}
