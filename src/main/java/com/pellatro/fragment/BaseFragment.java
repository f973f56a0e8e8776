package com.pellatro.fragment;

import androidx.fragment.app.Fragment;

import com.pellatro.activity.BaseActivity;

/**
 * A fragment of a BaseActivity screen: its progress dialog is the activity's.
 */
public abstract class BaseFragment extends Fragment {

    public void showProgress(String message, String title, boolean isCancelable) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(message, title, isCancelable);
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }
}
