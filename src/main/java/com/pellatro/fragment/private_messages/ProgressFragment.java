package com.pellatro.fragment.private_messages;

import androidx.fragment.app.Fragment;

import com.pellatro.fragment.MessageProgressDialog;
import com.pellatro.fragment.experts_busy.BaseInjectFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * PrivateMessagesFragment's base: Hilt's part comes from BaseInjectFragment, with the injection of
 * this fragment's fields, and a progress dialog the fragment shows while a request runs.
 */
abstract class ProgressFragment extends BaseInjectFragment {

    private boolean injected = false;

    // Injects the fields of PrivateMessagesFragment once.
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PrivateMessagesFragment_GeneratedInjector) generatedComponent())
                    .injectPrivateMessagesFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    private static final String TAG_PROGRESS = "progress";

    protected void showProgress(String message, String title, boolean cancelable) {
        hideProgress();
        MessageProgressDialog.createProgressBarFragment(message, title, cancelable)
                .show(getChildFragmentManager(), TAG_PROGRESS);
    }

    protected void hideProgress() {
        if (!isAdded()) return;
        Fragment progress = getChildFragmentManager().findFragmentByTag(TAG_PROGRESS);
        if (progress instanceof MessageProgressDialog) ((MessageProgressDialog) progress).dismissAllowingStateLoss();
    }
}
