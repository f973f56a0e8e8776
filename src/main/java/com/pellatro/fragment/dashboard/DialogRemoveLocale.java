/*
 * Shows a confirmation that names the language by its English name, read from the serialized
 * LocaleResponse in the arguments. Cancel only closes the dialog. Delete hands that same
 * LocaleResponse to the target fragment's onRemoveLocaleClicked and then closes, so the caller
 * must set a target fragment that implements DialogLocaleListener before showing the dialog.
 */
package com.pellatro.fragment.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pellatro.R;
import com.pellatro.databinding.DialogRemoveLocaleBinding;
import com.pellatro.model.LocaleResponse;

/**
 * Asks before an extra language is removed from the advisor's profile; Delete reports it to the
 * target fragment (a DialogLocaleListener).
 */
public class DialogRemoveLocale extends DialogFragment {

    /**
     * Key under which newInstance stores the locale and onCreateView reads it back.
     */
    private static final String ARG_LOCALE = "locale";

    public interface DialogLocaleListener {
        void onRemoveLocaleClicked(LocaleResponse localeResponse);
    }

    public static DialogRemoveLocale newInstance(LocaleResponse localeResponse) {
        DialogRemoveLocale dialog = new DialogRemoveLocale();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LOCALE, localeResponse);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogRemoveLocaleBinding binding = DialogRemoveLocaleBinding.inflate(inflater, container, false);
        // The locale is read from the arguments rather than kept in a field, so it is still there
        // when the dialog is recreated from saved state.
        LocaleResponse locale = (LocaleResponse) requireArguments().getSerializable(ARG_LOCALE);
        binding.textPermission.setText(getString(R.string.text_remove_locale, locale.getNameEn()));
        binding.textCancel.setOnClickListener(v -> dismiss());
        binding.textDelete.setOnClickListener(v -> {
            ((DialogLocaleListener) getTargetFragment()).onRemoveLocaleClicked(locale);
            dismiss();
        });
        return binding.getRoot();
    }
}
