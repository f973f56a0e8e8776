/*
 * Slides itself out by its own measured height when scrolling with negative dy, and back to
 * translationY 0 when scrolling with positive dy once the accumulated scroll is within that
 * height. onMeasure stores the height and onScrolled uses it.
 */
package com.pellatro.ui.views.chats;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HidingLinearLayout extends LinearLayout {
    private int measuredHeight;
    private boolean visible = true;
    private int scrollOffset;

    public HidingLinearLayout(Context context) {
        super(context);
    }

    public HidingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HidingLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public HidingLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
    }

    public void onScrolled(int dy) {
        // Example with height 120: after hiding, dy -200 gives offset -200; dy +100 fails the test
        // (200 > 120) and moves offset to -100; the next positive dy reveals it and resets the
        // offset.
        if (!visible && dy > 0 && Math.abs(scrollOffset) <= measuredHeight) {
            animate().translationY(0);
            visible = true;
            scrollOffset = 0;
        } else if (visible && dy < 0) {
            // A positive translation moves the view down by its own height, the opposite direction
            // from ChatProfileInfoView.
            animate().translationY(measuredHeight);
            visible = false;
        }

        scrollOffset += dy;

        // Keeps the offset at or below 0, so scrolling with positive dy while shown builds no
        // credit.
        if (scrollOffset > 0) {
            scrollOffset = 0;
        }
    }
}
