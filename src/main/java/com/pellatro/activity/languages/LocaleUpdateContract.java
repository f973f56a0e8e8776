/*
 * Contract for changing the locale: the presenter takes a locale code, and the view hears back
 * with that code and whether the change succeeded.
 */
package com.pellatro.activity.languages;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface LocaleUpdateContract {

    interface View extends MvpView {
        void onLocaleUpdate(String locale, boolean status);
    }

    interface Presenter extends MvpPresenter<View> {
        void updateLocale(String code);
    }

}
