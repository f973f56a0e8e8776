/*
 * Defines the view and presenter pair for managing a profile's extra languages: the presenter
 * adds, updates or removes a locale for a client council, and the view's only callback reports an
 * add that already existed.
 */
package com.pellatro.fragment.dashboard.edit_profile;

import com.pellatro.model.LocaleResponse;
import com.pellatro.model.history.AdditionalLocale;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface LocaleAdvisorContract {

    interface View extends MvpView {
        void onAlreadyExists();
    }

    interface Presenter extends MvpPresenter<LocaleAdvisorContract.View> {
        void addLocale(AdditionalLocale additionalLocale, int clientCouncil);
        void updateLocale(AdditionalLocale additionalLocale, int clientCouncil);
        void removeLocale(LocaleResponse localeResponse, int clientCouncil);
    }
}
