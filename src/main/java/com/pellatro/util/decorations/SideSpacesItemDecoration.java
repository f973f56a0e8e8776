/*
 * Gives every item a leading gap of space, and gives the adapter's last item a trailing gap as
 * well. The row then has equal gaps between items and at both ends.
 */
package com.pellatro.util.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For horizontal lists: space pixels before every item and after the last one.
 */
public class SideSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SideSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter the trailing gap is left out.
        if (adapter != null && position == adapter.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
