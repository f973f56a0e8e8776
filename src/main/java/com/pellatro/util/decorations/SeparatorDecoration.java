/*
 * Reserves room below each item except the adapter's last one and paints a filled bar there.
 * getItemOffsets makes the gap the bar plus the top and bottom insets, and onDraw paints the bar
 * under each visible child, shifted by those insets, so both use the same sizes.
 */
package com.pellatro.util.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of heightDp under every item but the last, drawn inside the insets
 * {left, top, right, bottom} (pixels).
 */
public class SeparatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final float height;
    private final float[] insets;

    public SeparatorDecoration(Context context, @ColorInt int color, float heightDp, float[] insets) {
        // heightDp is converted once, so the offsets and the drawing share one pixel height.
        this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                context.getResources().getDisplayMetrics());
        this.insets = insets;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!isLast(view, parent)) {
            // Rounded up so the int gap is never smaller than the float-sized bar and its insets;
            // a 1.5 px bar with insets 2 and 2 gives 6.
            outRect.bottom = (int) Math.ceil(height + insets[1] + insets[3]);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin plus the top inset, inside the gap
            // reserved by getItemOffsets.
            float top = child.getBottom() + params.bottomMargin + insets[1];
            canvas.drawRect(child.getLeft() + insets[0], top, child.getRight() - insets[2], top + height, paint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter attached nothing counts as last, so every child gets a separator.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
