/*
 * Every request is enqueued with the tag given at construction, so the owner can cancel them
 * together. Each reply checks that a view is still attached before calling it. getCoupons wraps
 * the user-coupons call in the view's loading state, while addCoupon leaves any loading display to
 * the view. The two-argument constructor adds a StateHolder, whose coupons counter is rewritten
 * from each non-null list even if the view has gone.
 */
package com.pellatro.ui.coupon.list;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.logging.CLog;
import com.pellatro.model.AddUserCouponRequest;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.UserCouponsRequest;
import com.pellatro.model.addusercouponresponse.AddUserCouponResponse;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.base.presenter.BasePresenter;

import java.util.List;

/**
 * Loads the user's coupons (user-coupons) and applies one for the next session (add-user-coupon).
 * With a StateHolder, the coupons counter follows each loaded list before the view gets it.
 */
public class CouponPresenter extends BasePresenter<CouponContract.View>
        implements CouponContract.Presenter {
    private final StateHolder stateHolder;

    public CouponPresenter(Object requestTag) {
        this(requestTag, null);
    }

    public CouponPresenter(Object requestTag, StateHolder stateHolder) {
        setRequestTag(requestTag);
        this.stateHolder = stateHolder;
    }

    @Override
    public void getCoupons() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading(true);

        getRestService().getUserCoupons(new UserCouponsRequest()).enqueue(new CancelableCallback<BaseResponse<List<Coupon>>>(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse<List<Coupon>> response) {
                List<Coupon> coupons = response.getResult();
                // Runs before the attachment check, so the counter follows the list even after the
                // screen has gone. A null result leaves the counter unchanged.
                if (stateHolder != null && coupons != null) {
                    // copy keeps the first five counters as they are and sets the sixth to the
                    // list's size; a reply with 3 coupons sets it to 3.
                    stateHolder.updateCounters(counterState -> counterState.copy(
                            counterState.getArticles(),
                            counterState.getNotifications(),
                            counterState.getSupport(),
                            counterState.getChats(),
                            counterState.getHoroscopes(),
                            coupons.size()));
                }
                if (!isViewAttached()) { return; }

                getView().showLoading(false);
                // The list may be null here; each view decides how to show that.
                getView().showCoupons(coupons);
            }

            @Override
            public void onError(Throwable t) {
                CLog.w("Exception", t);

                if (!isViewAttached()) { return; }

                getView().showLoading(false);
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void addCoupon(final int couponId) {
        // Applies the coupon with no advisor.
        addCoupon(couponId, null);
    }

    /** Applies the coupon, for the given advisor when there is one. */
    public void addCoupon(final int couponId, Long advisorId) {
        // Without an attached view the request is not sent at all.
        if (!isViewAttached()) {
            return;
        }

        getRestService().addUserCoupon(new AddUserCouponRequest(couponId, advisorId)).enqueue(new CancelableCallback<BaseResponse<AddUserCouponResponse>>(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse<AddUserCouponResponse> response) {
                if (!isViewAttached()) { return; }

                // Called before any popup is shown, so the view can react to the applied coupon
                // first.
                getView().onCouponAdded(couponId);
                // The server may also send a popup to show about the applied coupon.
                if (response.getResult() != null && response.getResult().getPopup() != null) {
                    getView().showCouponPopup(response.getResult().getPopup());
                }
            }

            @Override
            public void onError(Throwable t) {
                CLog.w("Exception", t);

                if (!isViewAttached()) { return; }

                // No loading call is made on this path, so a view that showed its own progress
                // must clear it in showError.
                getView().showError(t.getMessage());
            }
        });
    }
}
