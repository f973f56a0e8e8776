/*
 * Defines an MVP pair in which the presenter requests a push by id and the view gets its body with
 * that id, or an error.
 */
package com.pellatro.ui.main;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface GetPushContract {
  interface View extends MvpView {
    void onGetPush(String pushBody, int pushID);
    void onGetPushError(String error);
  }

  interface Presenter extends MvpPresenter<View> {
    void getPush(int pushID);
  }
}
