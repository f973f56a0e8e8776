package com.pellatro.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The short credit card of the top-up grid; its holder reacts to taps through
 * AddCreditButtonShortClickListener.
 */
public class AddCreditButtonShort extends FrameLayout {

    public AddCreditButtonShort(@NonNull Context context) {
        this(context, null);
    }

    public AddCreditButtonShort(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface AddCreditButtonShortClickListener {
        void onClick(View v);
    }
}
