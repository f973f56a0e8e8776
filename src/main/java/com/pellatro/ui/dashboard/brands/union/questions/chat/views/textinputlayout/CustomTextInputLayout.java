/*
 * Adds no behaviour to TextInputLayout; both constructors pass straight through, including the
 * attribute form that layout inflation calls.
 */
package com.pellatro.ui.dashboard.brands.union.questions.chat.views.textinputlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The text-input frame of the union question input.
 */
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
