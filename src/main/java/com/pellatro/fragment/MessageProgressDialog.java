/*
 * Shows a modal, indeterminate progress dialog whose message, title and cancelability travel in
 * the fragment's arguments. createProgressBarFragment fills them, and onCreateDialog reads them
 * each time the dialog is built.
 */
package com.pellatro.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A progress dialog with a message and a title, kept as a fragment so that it outlives a
 * configuration change (see BaseFragment.showProgress).
 */
public class MessageProgressDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CANCELABLE = "cancelable";

    /**
     * Arguments, unlike fields, are restored when the system recreates the fragment, so a rebuilt
     * dialog comes back with the same text and flag.
     */
    public static MessageProgressDialog createProgressBarFragment(@Nullable String message,
                                                                  @Nullable String title,
                                                                  boolean isCancelable) {
        MessageProgressDialog dialog = new MessageProgressDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_CANCELABLE, isCancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // setCancelable on the fragment, not on the Dialog, governs back-press and outside-touch
        // dismissal; a missing flag reads as false.
        setCancelable(args.getBoolean(ARG_CANCELABLE));
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setTitle(args.getString(ARG_TITLE));
        dialog.setMessage(args.getString(ARG_MESSAGE));
        dialog.setIndeterminate(true);
        return dialog;
    }
}
