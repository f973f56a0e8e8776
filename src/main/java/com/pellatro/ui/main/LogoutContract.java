/*
 * Defines an MVP pair in which the presenter logs out and the view is told of the logout and asked
 * to disable its lock.
 */
package com.pellatro.ui.main;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface LogoutContract {
  interface View extends MvpView {
    void disableLock();
    void onLogout();
  }

  interface Presenter extends MvpPresenter<View> {
    void logout();
  }
}
