/*
 * Fills a call-with-expert screen from bundle extras and closes it either when OK is pressed or
 * when a one-minute timer fires; both paths end in callExpertClose, and detachView cancels the
 * pending timer.
 */
package com.pellatro.ui.call.callexpert;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.ui.call.CallRepository;

/**
 * Extends the raw BasePresenter, so every getView() result has to be cast to
 * CallExpertContract.View.
 */
class CallExpertPresenter extends BasePresenter implements CallExpertContract.Presenter {

    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates the
     * presenter, so the timed close runs on that thread.
     */
    private Handler handler = new Handler();
    private CallRepository callRepository;

    CallExpertPresenter(Object requestTag, CallRepository callRepository) {
        setRequestTag(requestTag);
        this.callRepository = callRepository;
    }

    private Runnable closeRunnable = () -> onCloseTimeout();

    private void onCloseTimeout() {
        callExpertClose();
    }

    @Override
    public void callExpertClose() {
        if (!isViewAttached()) {
            return;
        }

        ((CallExpertContract.View) getView()).closeScreen();
    }

    @Override
    public void detachView() {
        // removeCallbacks drops every pending post of closeRunnable, including repeats if onCreate
        // ran more than once.
        handler.removeCallbacks(closeRunnable);
        super.detachView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // With no view attached nothing is shown and the close timer is never started.
        if (!isViewAttached()) {
            return;
        }

        ((CallExpertContract.View) getView()).showExpertName(callRepository.getStartingCallWithText(bundle.getString("EXTRA_NAME")));
        String couponText =  bundle.getString("EXTRA_COUPON_TEXT");
        // isEmpty treats both a missing extra (null) and an empty string as no coupon.
        if (!TextUtils.isEmpty(couponText)) {
            ((CallExpertContract.View) getView()).showCoupon(true);
            ((CallExpertContract.View) getView()).setTextAppliedCoupon(couponText);
        } else {
            ((CallExpertContract.View) getView()).showCoupon(false);
        }


        ((CallExpertContract.View) getView()).loadImage(bundle.getString("EXTRA_AVATAR"));
        // close the screen automatically after one minute
        handler.postDelayed(closeRunnable, 60 * 1000);
    }

    @Override
    public void onOkClicked() {
        callExpertClose();
    }
}
