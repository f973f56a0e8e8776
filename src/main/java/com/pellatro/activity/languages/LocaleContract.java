/*
 * Contract between LanguagesActivity and LocalePresenter: the presenter offers two ways to load
 * locales, and the view hears back with a list, an error message or a progress toggle.
 */
package com.pellatro.activity.languages;

import com.pellatro.model.LocaleResponse;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.List;

public interface LocaleContract {

    interface View extends MvpView {
        void onLocalesSuccess(List<LocaleResponse> localesList);
        void onLocalesError(String msg);
        void showProgress(boolean loading);
    }

    interface Presenter extends MvpPresenter<View> {
        void getLocales();
        void getSupportedLocales();
    }
}
