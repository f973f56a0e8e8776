/*
 * Makes a ViewPager take the height of its current page's fragment view instead of a fixed height.
 * onMeasure first measures normally. If the pager has at least one child, it measures the current
 * fragment's view at the pager's width with no height limit. It then measures itself again, using
 * that content height as an exact height.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures the child at the given width with an UNSPECIFIED height, so the child reports its
     * full content height, then wraps that height in an EXACTLY spec for the parent.
     */
    private int measureFragmentHeight(View child, int widthMeasureSpec) {
        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        return MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        boolean wrapContentHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;

        View child = getChildAt(0);
        if (child == null) {
            return;
        }

        // Despite its name, this holds the measured width from the first pass; for wrap_content
        // height the width is pinned to it, so the fragment is measured at the width the pager
        // actually got.
        int maxHeight = getMeasuredWidth();
        if (wrapContentHeight) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }

        // Expects the adapter to return a Fragment for the current index and that fragment to
        // already have a view, because measureFragmentHeight calls measure on it directly.
        Fragment activeFragment = (Fragment) getAdapter().instantiateItem(this, getCurrentItem());
        heightMeasureSpec = measureFragmentHeight(activeFragment.getView(), widthMeasureSpec);

        // The second pass replaces the first pass's height with the fragment's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
