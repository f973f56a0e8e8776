/*
 * Pairs a view told the result of adding a tip, with the amount echoed back, and a presenter that
 * submits a tip for an employee.
 */
package com.pellatro.ui.chats;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface TipsContract {
    interface View extends MvpView {
        void onTipsAdded(float amount, boolean status);

        void onTipsAddedError(float amount, String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void addTips(float amount, long employeeId);
    }
}
