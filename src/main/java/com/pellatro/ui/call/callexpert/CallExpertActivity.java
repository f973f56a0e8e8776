/*
 * Binds the calling screen's layout and leaves the rest to CallExpertPresenter. The presenter gets
 * this view and a CallRepository, then the launch extras, and answers through the View methods
 * below, which only fill views or finish. OK taps and the local close broadcast both go to the
 * presenter instead of finishing directly, so the presenter decides when closeScreen runs.
 */
package com.pellatro.ui.call.callexpert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pellatro.activity.BaseActivity;
import com.pellatro.databinding.ActivityCallExpertBinding;
import com.pellatro.ui.call.CallRepository;
import com.pellatro.util.ImageLoader;

/**
 * The calling screen that a granted call request opens (ProgressDialogActivity): the advisor's name
 * and avatar and the coupon applied (extras EXTRA_NAME, EXTRA_AVATAR, EXTRA_COUPON_TEXT). OK, the
 * local "com.pellatro.INTENT_CALL_EXPERT_CLOSE" or a minute's wait closes it.
 */
public class CallExpertActivity extends BaseActivity implements CallExpertContract.View {

    private ActivityCallExpertBinding binding;
    private CallExpertContract.Presenter presenter;

    /**
     * Registered in onCreate after the presenter exists and removed in onDestroy, so presenter is
     * set whenever a broadcast arrives.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.callExpertClose();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallExpertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new CallExpertPresenter(this, new CallRepository(this));
        // The view is attached before onCreate receives the extras, so the presenter's first
        // callbacks find a bound layout; the extras may be null when the intent carries none.
        presenter.attachView(this);
        binding.buttonOk.setOnClickListener(v -> presenter.onOkClicked());
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver,
                new IntentFilter("com.pellatro.INTENT_CALL_EXPERT_CLOSE"));
        presenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before the presenter lets go of the view, so no late close
        // broadcast reaches a detached presenter.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showExpertName(String name) {
        binding.textExpertName.setText(name);
    }

    @Override
    public void showCoupon(boolean show) {
        binding.layoutAppliedCoupon.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTextAppliedCoupon(String text) {
        binding.layoutAppliedCoupon.textCoupon.setText(text);
    }

    @Override
    public void loadImage(String url) {
        ImageLoader.loadImage(binding.imageAvatar, url);
    }
}
