/*
 * Pairs a view with loading, success and error callbacks and a presenter that checks a top-up
 * limit, carrying a promo text and contact id through to success.
 */
package com.pellatro.ui.chats;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface TopUpLimitContract {
    interface View extends MvpView {
        void showLoading();

        void hideLoading();

        void onSuccess(String text, long contactId);

        void showError(String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void checkTopUpLimit(float amountLeft, int paymentType, String promoText, long contactId);
    }
}
