/*
 * header() asks the adapter for a fresh header view at each call, then measures it at the list's
 * exact width and lays it out at the origin. getItemOffsets uses the header's height to leave a
 * gap above the item. onDraw draws each visible header into that gap, so the space kept and the
 * drawing use the same measurement.
 */
package com.pellatro.ui.readings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a section header (a view the adapter makes) above each item the adapter says has one,
 * with room made for it above the item.
 */
public class RecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final HeaderAdapter adapter;

    public RecyclerHeadersDecoration(HeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns null for NO_POSITION (a child being removed), for positions without a header, and
     * when the adapter gives no view.
     */
    private View header(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION || !adapter.hasHeader(position)) return null;
        View header = adapter.getHeaderView(position, parent.getContext());
        if (header == null) return null;
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // The height spec is UNSPECIFIED, so the header takes whatever height its content needs.
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.measure(width, height);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        View header = header(parent, parent.getChildAdapterPosition(view));
        // Reserving top space is what pushes the item down, so the header drawn above it does not
        // overlap the previous item.
        if (header != null) outRect.top = header.getMeasuredHeight();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            View header = header(parent, parent.getChildAdapterPosition(child));
            if (header == null) continue;
            canvas.save();
            // The header's top lands at the child's top minus its height, which is exactly the gap
            // that getItemOffsets reserved.
            canvas.translate(child.getLeft(), child.getTop() - header.getMeasuredHeight());
            header.draw(canvas);
            canvas.restore();
        }
    }

    public interface HeaderAdapter {
        boolean hasHeader(int position);

        View getHeaderView(int position, Context context);
    }
}
