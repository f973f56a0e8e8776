/*
 * Inflates coupon_close_button into this FrameLayout and gives its inner btn_close view the
 * selector_coupon_close background. It sets up no click handling itself.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellatro.R;

public class CouponCloseButton extends FrameLayout {

    public CouponCloseButton(@NonNull Context context) {
        this(context, null);
    }

    public CouponCloseButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.coupon_close_button, this, true);

        View buttonView = findViewById(R.id.btn_close);
        // The selector is set in code, so any background btn_close gets from the layout is
        // replaced.
        buttonView.setBackgroundResource(R.drawable.selector_coupon_close);
    }
}
