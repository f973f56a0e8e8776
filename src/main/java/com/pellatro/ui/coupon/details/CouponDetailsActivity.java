/*
 * start packs the caller's coupon values into an Intent. onCreate, and each later Intent, asks the
 * REST service for the details, shows them and offers redeeming through a CouponPresenter. The
 * details request and the presenter's requests carry the same requestTag, so onDestroy cancels
 * both kinds together after detaching the view. A successful redeem marks the local Coupon as
 * APPLIED_NEXT_SESSION in place instead of reloading, which hides the button. Failures from either
 * request end in the same dialog, which also re-enables the button.
 */
package com.pellatro.ui.coupon.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.databinding.ActivityCouponDetailsBinding;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.CouponDetailsRequest;
import com.pellatro.model.CouponDetailsResponse;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.coupon.list.CouponContract;
import com.pellatro.ui.coupon.list.CouponPresenter;

import java.util.List;

/**
 * The coupon a CouponView opens: coupon/details gives the coupon as the user holds it (and its
 * advisor for an advisor's coupon, whose call and chat buttons show the coupon's prices); a coupon
 * not applied yet can be redeemed (add-user-coupon), after which it shows as selected for the next
 * session. Money coupons (an amount) are redeemed with a deposit, hence the button's text.
 */
public class CouponDetailsActivity extends AppCompatActivity implements CouponContract.View {

    private static final String EXTRA_CLICK_SOURCE = "com.pellatro.extras.EXTRA_CLICK_SOURCE";
    private static final String EXTRA_COUPON_ID = "com.pellatro.extras.EXTRA_COUPON_ID";
    private static final String EXTRA_ADVISOR_ID = "com.pellatro.extras.EXTRA_ADVISOR_ID";
    private static final String EXTRA_PERCENT = "com.pellatro.extras.EXTRA_PERCENT";
    private static final String EXTRA_AMOUNT = "com.pellatro.extras.EXTRA_AMOUNT";
    private static final String EXTRA_FREE_MINUTES = "com.pellatro.extras.EXTRA_FREE_MINUTES";

    /**
     * Shared by the presenter below and the details callback, so one cancel in onDestroy covers
     * every request this screen makes.
     */
    private final Object requestTag = new Object();

    private ActivityCouponDetailsBinding binding;
    private final CouponPresenter couponPresenter = new CouponPresenter(requestTag);
    /**
     * Set by showDetails and changed in place by onCouponAdded. redeem and showRedeemButton read
     * this copy.
     */
    private Coupon coupon;

    /**
     * Only builds the Intent. percent, amount and freeMinutes are the coupon's values, -1 for none
     * (as Coupon reports them); advisorId may be null.
     */
    public static Intent start(Context context, String clickSource, int couponId, Long advisorId,
                               int percent, int amount, int freeMinutes) {
        Intent intent = new Intent(context, CouponDetailsActivity.class);
        intent.putExtra(EXTRA_CLICK_SOURCE, clickSource);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        // Left out when null, so advisorId() can tell "no advisor" apart from an id of 0 by
        // checking hasExtra.
        if (advisorId != null) {
            intent.putExtra(EXTRA_ADVISOR_ID, advisorId.longValue());
        }
        intent.putExtra(EXTRA_PERCENT, percent);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_FREE_MINUTES, freeMinutes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCouponDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnDepositRedeem.setOnClickListener(v -> redeem());
        couponPresenter.attachView(this);
        loadDetails();
    }

    /** singleTop: a coupon tapped on this screen comes back here. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so couponId(), advisorId() and the button text read the new
        // coupon's extras.
        setIntent(intent);
        loadDetails();
    }

    @Override
    protected void onDestroy() {
        couponPresenter.detachView();
        // Runs after detachView. Cancelling by the shared tag covers the presenter's add request
        // as well as the details load.
        CancelableCallback.cancel(requestTag);
        super.onDestroy();
    }

    private int couponId() {
        return getIntent().getIntExtra(EXTRA_COUPON_ID, 0);
    }

    private Long advisorId() {
        return getIntent().hasExtra(EXTRA_ADVISOR_ID) ? getIntent().getLongExtra(EXTRA_ADVISOR_ID, 0) : null;
    }

    private void loadDetails() {
        binding.pbProgress.setVisibility(View.VISIBLE);
        // Chosen from the amount passed to start, not from the loaded coupon. An amount of 5 gives
        // the deposit-and-redeem text, while -1 (none) or 0 gives the plain redeem text.
        binding.btnDepositRedeem.setText(getIntent().getIntExtra(EXTRA_AMOUNT, -1) > 0
                ? R.string.coupon_deposit_redeem : R.string.coupon_redeem);
        ZodiacApplication.get().getRestService()
                .getCouponDetails(new CouponDetailsRequest(couponId(), advisorId()))
                .enqueue(new CancelableCallback<BaseResponse<CouponDetailsResponse>>(requestTag) {
                    @Override
                    public void onResponse(BaseResponse<CouponDetailsResponse> response) {
                        binding.pbProgress.setVisibility(View.GONE);
                        showDetails(response.getResult());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        binding.pbProgress.setVisibility(View.GONE);
                        showError(throwable);
                    }
                });
    }

    private void showDetails(CouponDetailsResponse details) {
        coupon = details.getCoupon();
        binding.couponView.showCoupon(coupon);
        binding.tvDescription.setText(coupon.getDescription());
        binding.details.setVisibility(View.VISIBLE);
        if (details.getAdvisor() != null) {
            // The call and chat buttons are set up only when the reply includes an advisor;
            // otherwise they stay hidden.
            binding.expertsButtons.triggerLogicButtonSetup(details.getAdvisor(), coupon);
            binding.expertsButtons.setVisibility(View.VISIBLE);
        } else {
            binding.expertsButtons.setVisibility(View.GONE);
        }
        showRedeemButton();
    }

    private void showRedeemButton() {
        // Visible only for a NOT_APPLIED coupon that has not expired. After onCouponAdded sets
        // APPLIED_NEXT_SESSION, the same check hides the button.
        binding.btnDepositRedeem.setVisibility(coupon.getStatus() == Coupon.Status.NOT_APPLIED
                && !coupon.isExpired() ? View.VISIBLE : View.GONE);
    }

    /** Redeems through the coupons presenter (add-user-coupon, its popup and session handling). */
    private void redeem() {
        // Stays disabled until onCouponAdded or showError re-enables it, so a second tap cannot
        // send another add request while one is pending.
        binding.btnDepositRedeem.setEnabled(false);
        showLoading(true);
        // Uses the advisor from the Intent, not the loaded details, so a coupon opened without an
        // advisor is applied without one.
        couponPresenter.addCoupon(coupon.getId(), advisorId());
    }

    @Override
    public void showCoupons(List<Coupon> coupons) {
    }

    @Override
    public void onCouponAdded(int couponId) {
        showLoading(false);
        binding.btnDepositRedeem.setEnabled(true);
        // Updated locally rather than reloading the details. The CouponView and the button are
        // then refreshed from this copy.
        coupon.setStatus(Coupon.Status.APPLIED_NEXT_SESSION.value());
        binding.couponView.showCoupon(coupon);
        showRedeemButton();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The same progress bar the details load uses.
        binding.pbProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        showLoading(false);
        binding.btnDepositRedeem.setEnabled(true);
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle(R.string.error_dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    private void showError(Throwable throwable) {
        showError(throwable.getMessage());
    }
}
