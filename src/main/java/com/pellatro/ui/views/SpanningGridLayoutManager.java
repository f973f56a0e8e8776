/*
 * A GridLayoutManager that sizes every item so the whole grid fits the content area without
 * scrolling. Each LayoutParams factory passes its result through applyItemSize. That method sets
 * the item's width (horizontal) or height (vertical) to the content size divided by the number of
 * lines needed for all items. Scrolling is switched off in both directions, so items that do not
 * fit cannot be reached.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpanningGridLayoutManager extends GridLayoutManager {

    public SpanningGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams lp = super.generateLayoutParams(c, attrs);
        return applyItemSize(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
        return applyItemSize(layoutParams);
    }

    /**
     * Width minus left and right padding; before the first layout getWidth is 0, so this is 0 or
     * negative.
     */
    private int getContentWidth() {
        int right = getPaddingRight();
        right = getWidth() - right;
        final int left = getPaddingLeft();
        return right - left;
    }

    /**
     * Height minus top and bottom padding, with the same caveat before the first layout as the
     * width.
     */
    private int getContentHeight() {
        int bottom = getPaddingBottom();
        bottom = getHeight() - bottom;
        final int top = getPaddingTop();
        return bottom - top;
    }

    /**
     * The number of lines along the scroll axis is ceil(itemCount / spanCount), and each item gets
     * an equal share of the content size along that axis; the cross-axis size is left as the
     * parent produced it.
     */
    private RecyclerView.LayoutParams applyItemSize(RecyclerView.LayoutParams lp) {
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            // Horizontal example: 7 items, 3 spans gives ceil(7/3.0) = 3 columns; with 900 px of
            // content width each item is round(900/3) = 300 px wide.
            lp.width = (int) Math.round(getContentWidth() / Math.ceil((double) getItemCount() / (double) getSpanCount()));
        } else if (getOrientation() == RecyclerView.VERTICAL) {
            // Vertical example: 10 items, 4 spans gives ceil(2.5) = 3 rows; 610 px of content
            // height gives round(203.33) = 203 px per item.
            lp.height = (int) Math.round(getContentHeight() / Math.ceil((double) getItemCount() / (double) getSpanCount()));
        }
        return lp;
    }

    /**
     * Both scroll directions return false, so item sizes from applyItemSize must fit the space.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public SpanningGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public SpanningGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Delegates unchanged; any RecyclerView.LayoutParams the parent accepts is kept without
     * re-applying the item size.
     */
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return super.checkLayoutParams(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return applyItemSize(super.generateDefaultLayoutParams());
    }
}
