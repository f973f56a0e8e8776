package com.pellatro.util;

import android.view.View;

/**
 * A click listener that reacts to the first tap only; later taps are ignored until reset().
 */
public abstract class OnOneOffClickListener implements View.OnClickListener {

    private boolean clicked;

    public abstract void onOneClick(View v);

    @Override
    public final void onClick(View v) {
        if (clicked) {
            return;
        }
        clicked = true;
        onOneClick(v);
    }

    public void reset() {
        clicked = false;
    }
}
