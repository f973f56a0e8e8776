/*
 * Declares how a presenter is bound to a view and released from it.
 */
package com.pellatro.ui.base.presenter;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V mvpView);
    void detachView();
}
