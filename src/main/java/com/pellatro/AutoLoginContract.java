/*
 * Defines the auto-login MVP pair: a presenter that starts autoLogin, and a view told of success
 * or given an error message.
 */
package com.pellatro;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface AutoLoginContract {
    interface View extends MvpView {
        void onAutoLogin();

        void onAutoLoginError(String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void autoLogin();
    }
}
