/*
 * Declares the view and presenter for saving a welcome message and about-me text; the view
 * supplies loading and error display and hears back on success.
 */
package com.pellatro.fragment.dashboard.edit_profile;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface MainInformationContract {

    interface View extends MvpView {
        void showError(String errorMessage);
        void showLoading();
        void hideLoading();
        void onMainInformationSaved(String name, String description);
    }

    interface Presenter extends MvpPresenter<MainInformationContract.View> {
        void saveMainInformation(String welcomeMessage, String aboutMe);
    }
}
