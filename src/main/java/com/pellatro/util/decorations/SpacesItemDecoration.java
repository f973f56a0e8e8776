/*
 * Applies one fixed set of four pixel offsets to every item, whatever its position. The array must
 * hold at least four entries.
 */
package com.pellatro.util.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space around every item: {left, top, right, bottom} in pixels.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int[] spaces;

    public SpacesItemDecoration(int[] spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(spaces[0], spaces[1], spaces[2], spaces[3]);
    }
}
