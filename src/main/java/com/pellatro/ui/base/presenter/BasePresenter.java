/*
 * Base for presenters that hold one view between attachView and detachView. Each presenter takes
 * the RestService from the application and owns a CompositeDisposable for its subscriptions.
 * detachView clears the subscriptions, cancels requests filed under requestTag and drops the view.
 * After that, isViewAttached is false and checkViewAttached throws.
 */
package com.pellatro.ui.base.presenter;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.network.retrofit.RestService;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BasePresenter<T extends MvpView> implements MvpPresenter<T> {

    protected CompositeDisposable compositeDisposable;
    private MvpView attachedView;
    private RestService restService;
    protected Object requestTag;

    public BasePresenter() {
        // Reads the service through the application singleton, so a presenter can only be
        // constructed once ZodiacApplication.get returns an instance.
        restService = ZodiacApplication.get().getRestService();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(T mvpView) {
        attachedView = mvpView;
    }

    @Override
    public void detachView() {
        // clear rather than dispose keeps the container usable, so subscriptions can be added
        // again after a later attachView.
        compositeDisposable.clear();
        CancelableCallback.cancel(requestTag);
        attachedView = null;
    }

    protected void setRequestTag(Object caller) {
        // Appends the current milliseconds, so tags set for the same caller differ unless both are
        // set in the same millisecond.
        requestTag = caller.toString() + System.currentTimeMillis();
    }

    public Object getRequestTag() {
        return requestTag;
    }

    public RestService getRestService() {
        return restService;
    }

    public T getView() {
        // Unchecked cast; it holds because only attachView, which takes a T, assigns the field.
        return (T) attachedView;
    }

    protected boolean isViewAttached() {
        return attachedView != null;
    }

    /**
     * Fails loudly when the presenter is used without a view (before attachView or after
     * detachView).
     */
    protected void checkViewAttached() {
        if (!isViewAttached()) {
            throw new IllegalStateException("No view attached to " + getClass().getSimpleName());
        }
    }
}
