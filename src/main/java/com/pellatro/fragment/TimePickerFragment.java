/*
 * Opens a time picker at an hour and minute held in the fragment's arguments and reports the
 * chosen time to a callback set by the caller. newInstance stores the start time, setListener
 * stores the callback, and onCreateDialog joins the two.
 */
package com.pellatro.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * The time picker of the auto-reply time ranges: opens at the given hour and minute and hands the
 * chosen time to the listener (ExpertSettingsActivity, PrivateMessagesFragment).
 */
public class TimePickerFragment extends DialogFragment {

    private static final String ARG_HOUR = "hour";
    private static final String ARG_MINUTE = "minute";

    private TimePickerDialog.OnTimeSetListener listener;

    public static TimePickerFragment newInstance(int hourOfDay, int minute) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_HOUR, hourOfDay);
        args.putInt(ARG_MINUTE, minute);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before the dialog is built, since onCreateDialog passes the listener in at
     * that moment.
     */
    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The hour is on the 0 to 23 scale whichever clock is shown; is24HourFormat picks the
        // clock from the device setting.
        return new TimePickerDialog(requireContext(), listener, args.getInt(ARG_HOUR), args.getInt(ARG_MINUTE),
                DateFormat.is24HourFormat(requireContext()));
    }
}
