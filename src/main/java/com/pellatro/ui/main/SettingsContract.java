/*
 * Defines an MVP pair in which the presenter requests app settings and the view receives the
 * settings response or an error string.
 */
package com.pellatro.ui.main;

import com.pellatro.model.settings.SettingsResponse;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface SettingsContract {
  interface View extends MvpView {
    void onGetSettings(SettingsResponse settingsResponse);
    void onGetSettingsError(String error);
  }

  interface Presenter extends MvpPresenter<View> {
    void getSettings();
  }
}
