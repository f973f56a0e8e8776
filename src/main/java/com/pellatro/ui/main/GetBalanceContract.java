/*
 * Defines an MVP pair in which the presenter requests the balance and the view shows it or an
 * error message.
 */
package com.pellatro.ui.main;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface GetBalanceContract {
    interface View extends MvpView {
        void showBalance(float balance);
        void showBalanceError(String msg);
    }

    interface Presenter extends MvpPresenter<View> {
        void getBalance();
    }
}
