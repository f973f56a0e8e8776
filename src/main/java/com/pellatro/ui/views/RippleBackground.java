package com.pellatro.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container behind the advisor's photo on the random-call screen.
 */
public class RippleBackground extends RelativeLayout {

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
