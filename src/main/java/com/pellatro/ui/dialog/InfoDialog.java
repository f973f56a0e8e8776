/*
 * Shows a one-button alert whose text comes from the fragment arguments; newInstance stores the
 * message in a Bundle so it survives fragment recreation, and onCreateDialog reads it back when
 * building the dialog.
 */
package com.pellatro.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pellatro.R;

public class InfoDialog extends DialogFragment {

    private static final String BUNDLE_MESSAGE = "BUNDLE_MESSAGE";

    /**
     * The OK button only dismisses the fragment; both callback parameters are ignored.
     */
    private void onPositiveButtonClick(DialogInterface dialogInterface, int i) {
        dismiss();
    }

    public static DialogFragment newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_MESSAGE, message);
        DialogFragment fragment = new InfoDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // requireArguments throws if the fragment was given no arguments, for example when it was
        // not made through newInstance.
        return new AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                .setMessage(requireArguments().getString(BUNDLE_MESSAGE))
                .setPositiveButton(R.string.ok, this::onPositiveButtonClick)
                .create();
    }
}
