/*
 * A ScrollView that takes over a touch stream only for mostly vertical drags. Both its own
 * intercept decision and a gesture detector must agree, so horizontal drags stay with the child
 * views.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.pellatro.util.ext.ExtensionsKt;

public class ViewPagerScrollView extends ScrollView {

    private GestureDetector gestureDetector;

    public ViewPagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The detector is built once per view, and its listener reports whether a drag is mostly
        // vertical.
        gestureDetector = new GestureDetector(context, new ScrollDirectionListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The && short-circuits, so the gesture detector is only fed events while the
            // ScrollView itself wants to intercept.
            return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // On IllegalArgumentException the exception is reported and the event is left to the
            // children.
            ExtensionsKt.toCrashlytics(e);
            return false;
        }
    }

    class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // True when the vertical distance exceeds the horizontal, for example dx 5, dy 12
            // gives true and dx 12, dy 5 gives false.
            return (Math.abs(distanceY) > Math.abs(distanceX));
        }
    }
}
